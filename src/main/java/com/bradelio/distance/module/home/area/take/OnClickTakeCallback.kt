/*
 * Receives the CameraX save result for TakeFragment. On failure it logs the error and shows a
 * toast. On success it opens AreaFragment with the saved file path and closes the take screen.
 */
package com.bradelio.distance.module.home.area.take

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.area.AreaFragment

import log.Logger

import toast.ToastUtil

class OnClickTakeCallback(private val fragment: TakeFragment) : ImageCapture.OnImageSavedCallback {


    override fun onError(exception: ImageCaptureException) {
        Logger.log("onError, exception: $exception")
        ToastUtil.show(fragment, "拍照失败")
        // Clearing the flag on both paths lets takePhoto start another capture.
        fragment.isCapturing = false
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        Logger.log("onImageSaved, outputFileResults: $outputFileResults")
        fragment.isCapturing = false
        IntentStarter(fragment).put("file_path", fragment.photoFile.absolutePath).startFragment(AreaFragment::class.java)
        fragment.finish()
    }

}
