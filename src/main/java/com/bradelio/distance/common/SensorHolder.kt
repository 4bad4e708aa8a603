package com.bradelio.distance.common

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Sensor listeners shared by the sensor pages. Each listener hands every event to its callback, which
 * the page sets before registering it: [sensorListener] -> [eventCallback] (distance),
 * [listener] -> [callback] (level), [sensorEventListener] -> the callback given to [register] (compass).
 */
object SensorHolder {
    var sensorManager: SensorManager? = null

    var eventCallback: ((SensorEvent) -> Unit)? = null
    val sensorListener = forwarding { eventCallback }

    var callback: ((SensorEvent) -> Unit)? = null
    val listener = forwarding { callback }

    private var registeredCallback: ((SensorEvent) -> Unit)? = null
    val sensorEventListener = forwarding { registeredCallback }

    /** Registers [sensorEventListener] for the default sensor of [type]; its events go to [listener]. */
    fun register(ctx: Context, type: Int, listener: (SensorEvent) -> Unit) {
        val manager = sensorManager
            ?: (ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager).also { sensorManager = it }
        registeredCallback = listener
        manager.registerListener(sensorEventListener, manager.getDefaultSensor(type), SensorManager.SENSOR_DELAY_NORMAL)
    }

    private fun forwarding(target: () -> ((SensorEvent) -> Unit)?): SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            target()?.invoke(event)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }
}
