/*
 * Shows the device's tilt from level as whole-degree pitch and roll, computed from the
 * accelerometer. The sensor manager, listener and callback live in the shared SensorHolder.
 * onResume creates the manager once, points the callback at this fragment's view model and
 * registers the listener; onPause unregisters it, so readings only flow while the fragment is
 * resumed. The data-bound layout gets the view model and this fragment as lifecycle owner in
 * onActivityCreated.
 */
package com.bradelio.distance.module.home.level

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import com.bradelio.distance.common.SensorHolder
import com.bradelio.distance.databinding.FragmentLevelMeasureBinding
import com.bradelio.distance.module.base.MYBaseFragment
import kotlin.math.atan2
import kotlin.math.hypot
import log.Logger
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtils

class LevelFragment : MYBaseFragment<FragmentLevelMeasureBinding, LevelViewModel>() {

    private val viewModel: LevelViewModel by viewModel()

    override fun useDefaultStatusBar() = false

    override fun provideViewModel() = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarUtils.setTransparentStatusBar(requireActivity())
        StatusBarUtils.setLightStatusBar(requireActivity())

        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume. The safe call makes this a no-op if no manager
        // was ever created.
        SensorHolder.sensorManager?.unregisterListener(SensorHolder.listener)
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // The manager is created only on the first resume and reused from SensorHolder after that.
        if (SensorHolder.sensorManager == null) {
            SensorHolder.sensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager // 获取传感器管理器
        }
        // Reassigned on each resume so it writes to this fragment's view model. values[0] feeds
        // pitch and values[1] feeds roll: the axis's tilt from level, from its share of gravity, in
        // degrees truncated toward zero.
        SensorHolder.callback = { event: SensorEvent ->
            val values: FloatArray = event.values
            val x: Float = values[0] // x轴角度
            val y: Float = values[1] // y轴角度
            val z: Float = values[2] // z轴角度
            Logger.log("sensor x:${Math.toDegrees(x.toDouble())}, y:${Math.toDegrees(y.toDouble())}, z:${
                Math.toDegrees(z.toDouble())
            }")

            viewModel.pitch.value = Math.toDegrees(atan2(x, hypot(y, z)).toDouble()).toInt()
            viewModel.roll.value = Math.toDegrees(atan2(y, hypot(x, z)).toDouble()).toInt()
        }
        // The !! holds because the manager was set just above. Example for the callback: lying
        // flat, x=0, y=0, z=9.81 gives pitch 0 and roll 0; tilted so that x≈4.9 and z≈8.5,
        // atan2(4.9, 8.5)≈30 gives pitch 30.
        SensorHolder.sensorManager!!.registerListener(
            SensorHolder.listener,
            SensorHolder.sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),// 获取加速度传感器
            SensorManager.SENSOR_DELAY_NORMAL // 频率
        )
    }
}
