/*
 * A camera-preview screen that estimates distance along the ground from a saved height and a tilt
 * angle read from the accelerometer. When the activity is created, it binds the view model and the
 * page to the layout and starts the camera preview. onResume puts a callback into SensorHolder
 * that writes downAngle into the view model, then registers the accelerometer listener; onPause
 * unregisters it, so the two calls must stay paired. A bottom dialog lets the user pick a height
 * and saves it to preferences, and measure turns the height and downAngle into a distance for
 * ResultFragment.
 */
package com.bradelio.distance.module.home.distance

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.R
import com.bradelio.distance.common.CameraHelper
import com.bradelio.distance.common.SensorHolder
import com.bradelio.distance.databinding.DialogHeightInputBinding
import com.bradelio.distance.databinding.FragmentDistanceBinding
import com.bradelio.distance.module.base.MYBaseFragment
import com.bradelio.distance.module.home.distance.result.ResultFragment
import com.rainy.dialog.buttom.CommonBottomDialog
import logging.LogUtil
import org.koin.android.viewmodel.ext.android.viewModel
import prefs.PreferenceHelper

class DistanceFragment: MYBaseFragment<FragmentDistanceBinding, DistanceViewModel>() {

    companion object {
        /**
         * Used by measure when the height LiveData holds no value, which leads to a distance of 0.
         */
        const val DEFAULT_INT = 0
    }

    val viewModel: DistanceViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        val provider = binding.previewView.surfaceProvider
        CameraHelper.startCamera(this@DistanceFragment , provider)
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // The y value goes through toDegrees and is mapped linearly. For example, 280 degrees
        // gives (560 - 280) * 90 / 560 + 5 = 50, and 0 degrees gives 95, which is clamped to 90.
        val eventCallback: (SensorEvent) -> Unit = {
            val y = it.values[1]
            // maps the y reading to a downward angle, clamped to 0..90
            viewModel.downAngle = Math.min(90.0 , Math.max(0.0 , (560.0 - Math.toDegrees(y.toDouble())) * 90 / 560.0 + 5)).toInt()
            LogUtil.logger.d("sensor y:${Math.toDegrees(y.toDouble())}, downAngle:${viewModel.downAngle}")
        }
        // The manager is created once and kept in SensorHolder, so later resumes reuse it.
        if (SensorHolder.sensorManager == null) {
            SensorHolder.sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // The callback is replaced on every resume, so sensor events update this fragment's
        // current view model.
        SensorHolder.eventCallback = eventCallback
        SensorHolder.sensorManager!!.registerListener(
            SensorHolder.sensorListener,
            SensorHolder.sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onPause() {
        super.onPause()

        // Updates stop while the fragment is paused, and downAngle keeps its last value until the
        // next resume.
        SensorHolder.sensorManager?.unregisterListener(SensorHolder.sensorListener)
    }

    fun showHeightDialog(view: View){
        val dialog = CommonBottomDialog<DialogHeightInputBinding>().apply {
            positiveBtnHeight = 10f
            windowDim = 1f
            positiveBtnMarginHeight = 0.2f
            positiveBtnMarginWidth = 1f
            positiveBtnGravity = 1
            isDialogCancelable = true
            isOutsideTouchable = true
            // The tag comes from the current time, so each dialog built here gets its own tag,
            // which show also uses.
            dialogTag = System.currentTimeMillis().toString()
            layoutRes = R.layout.dialog_height_input
            // These assignments override the earlier ones. The dialog ends up with a button height
            // of 20, and it cannot be cancelled or dismissed by an outside touch.
            positiveBtnHeight = 20f
            isDialogCancelable = false
            isOutsideTouchable = false
            initializer = { binding, pop ->
                binding.rulerHeight.setOnValueChangeListener(DistanceHeightListener(this@DistanceFragment , binding))
                binding.tvSure.setOnClickListener {
                    // The view model seeds height from the "height" preference, so it holds a
                    // value here. Saving it under the same key is what the view model reads when
                    // it is created again.
                    val height = viewModel.height.value!!
                    PreferenceHelper.put(this@apply, "height", height)
                    pop?.dismiss()
                }
            }
        }
        // Any exception thrown by show is discarded, and in that case no dialog appears.
        if (dialog.dialog?.isShowing != true){
            runCatching {
                dialog.show(childFragmentManager, dialog.dialogTag)
            }
        }
    }

    /**
     * Opens the result page with the distance along the ground: height / tan(downAngle), in whole
     * units of the height.
     */
    fun measure(view: View) {
        val height = viewModel.height.value ?: DEFAULT_INT
        // With height 160 and an angle of 45, tan is 1 and the distance is 160; an angle of 60
        // gives 160 / 1.732, which truncates to 92. An angle of 0 divides by zero, giving
        // Infinity, and toInt turns that into Int.MAX_VALUE.
        val distance = (height / Math.tan(Math.toRadians(viewModel.downAngle.toDouble()))).toInt()
        // The keys "distance", "height" and "down_angle" must match the ones ResultViewModel
        // reads.
        IntentStarter(this).apply {
            putExtra("distance", distance)
            putExtra("height", height)
            putExtra("down_angle", viewModel.downAngle)
        }.startFragment(ResultFragment::class.java)
    }
}
