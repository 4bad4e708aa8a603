/*
 * Shows a camera preview and saves one photo at a time to a fixed cache file. Once the view
 * exists, the camera is bound with the preview and a 4:3 ImageCapture. takePhoto writes to
 * photoFile and hands the result to OnClickTakeCallback, which reads photoFile and resets
 * isCapturing.
 */
package com.bradelio.distance.module.home.area.take

import android.os.Bundle
import android.view.View

import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat

import com.ahzy.base.arch.BaseViewModel
import com.bradelio.distance.common.CameraHelper
import com.bradelio.distance.databinding.FragmentTakeBinding
import com.bradelio.distance.module.base.MYBaseFragment

import java.io.File

import org.koin.android.viewmodel.ext.android.viewModel

class TakeFragment : MYBaseFragment<FragmentTakeBinding, BaseViewModel>() {

    /**
     * Guards against overlapping captures: set by takePhoto and cleared by OnClickTakeCallback on
     * success or error.
     */
    var isCapturing = false

    val takeViewModel: TakeViewModel by viewModel()

    val imageCapture by lazy {
        ImageCapture.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()
    }

    /**
     * The same file name is used every time, so each new photo overwrites the previous one.
     */
    val photoFile by lazy { File(requireContext().cacheDir, "area_temp.jpg") }

    /**
     * Capture callbacks run on the main thread, so they can touch the fragment and start
     * navigation.
     */
    val mainExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    val outputFileOptions by lazy {
        ImageCapture.OutputFileOptions.Builder(
            photoFile
        ).build()
    }


    override fun getViewModel(): BaseViewModel {
        return takeViewModel
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.viewModel = takeViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this

        CameraHelper.bindCamera(
            this,
            mViewBinding.previewView.surfaceProvider,
            true,
            listOf(imageCapture)
        )
    }


    fun takePhoto(view: View) {
        if (!isCapturing) {
            isCapturing = true
            imageCapture.takePicture(outputFileOptions, mainExecutor, OnClickTakeCallback(this))
        }
    }
}
