/*
 * Shows a compass that is driven by the accelerometer and the magnetic-field sensor while the
 * fragment is resumed. One listener turns the latest pair of readings into a heading in whole
 * degrees. It writes a quadrant label plus a 0–359 bearing to the view model's direction, and
 * rotates the compass view against the heading.
 */
package com.bradelio.distance.module.home.compass

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import com.bradelio.distance.common.SensorHolder
import com.bradelio.distance.databinding.FragmentCompassBinding
import com.bradelio.distance.module.base.MYBaseFragment
import logging.LogHelper
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class CompassFragment : MYBaseFragment<FragmentCompassBinding, CompassViewModel>() {
    private val mViewModel: CompassViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarHelper.setFullScreen(requireActivity())
        StatusBarHelper.setLightStatusBar(requireActivity())

        binding.viewModel = mViewModel
        binding.page = this
        binding.lifecycleOwner = this
    }

    override fun onPause() {
        super.onPause()
        // Removes the listener kept in SensorHolder, so no updates arrive while paused; onResume
        // registers a new one.
        SensorHolder.sensorManager?.unregisterListener(SensorHolder.sensorEventListener)
    }

    override fun getViewModel(): CompassViewModel = mViewModel
    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        // Last readings of both sensors, kept across events
        var accelerometerValues = FloatArray(3) { 0f }
        var magneticValues = FloatArray(3) { 0f }
        // Both sensors share this lambda, so each event replaces only its own sensor's reading and
        // the heading is recomputed from the newest pair. values[0] is the azimuth in radians,
        // truncated to whole degrees. For example, -0.5 rad is -28.6°, which truncates to -28 and
        // falls in -90..0. The direction becomes that label followed by 332 (−28 + 360), and the
        // view is rotated by +28°. Boundary degrees take the first matching range: 0 goes to
        // -90..0 and 90 goes to 0..90.
        val listener: (SensorEvent) -> Unit = {
            val values: FloatArray
            if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // A copy of the event's array is stored, not the array itself.
                accelerometerValues = it.values.clone()
            } else if (it.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = it.values.clone()
            }
            val R = FloatArray(9) { 0f }
            values = FloatArray(3) { 0f }
            SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticValues)
            SensorManager.getOrientation(R, values)
            LogHelper.log("sensor x:${Math.toDegrees(values[0].toDouble())} y:${Math.toDegrees(values[1].toDouble())} z:${Math.toDegrees(values[2].toDouble())}")

            val degree = Math.toDegrees(values[0].toDouble()).toInt()
            val northSouth = when (degree) {
                in -180..-90 -> {
                    "西南"
                }
                in -90..0 -> {
                    "西北"
                }
                in 0..90 -> {
                    "东北"
                }
                in 90..180 -> {
                    "东南"
                }
                else -> {
                    "北"
                }
            }
            mViewModel.direction.value = "$northSouth${if (degree < 0) degree + 360 else degree}"

            // 根据传感器的值，旋转罗盘的网格线
            binding.compass.pivotX = binding.compass.width / 2f
            binding.compass.pivotY = binding.compass.height / 2f
            binding.compass.rotation = -degree.toFloat()
        }
        // Each resume creates fresh reading arrays and a new lambda, and registers that lambda for
        // both sensor types.
        SensorHolder.register(requireContext(), Sensor.TYPE_ACCELEROMETER, listener)
        SensorHolder.register(requireContext(), Sensor.TYPE_MAGNETIC_FIELD, listener)
    }
}
