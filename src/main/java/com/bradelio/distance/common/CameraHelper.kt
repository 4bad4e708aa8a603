package com.bradelio.distance.common

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import logging.LogUtil

/**
 * Binds the back camera's preview, with any extra use cases, to a page's view lifecycle through
 * CameraX. A device without a usable back camera is logged, never thrown.
 */
object CameraHelper {

    fun startCamera(owner: Fragment, surfaceProvider: Preview.SurfaceProvider) {
        bindCamera(owner, surfaceProvider, true, emptyList())
    }

    /**
     * With flag set, whatever the process camera provider had bound before is unbound first.
     */
    fun bindCamera(owner: Fragment, surfaceProvider: Preview.SurfaceProvider, flag: Boolean, useCases: List<UseCase>) {
        val context = owner.requireContext()
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            try {
                val provider = future.get()
                if (flag) provider.unbindAll()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(surfaceProvider)
                provider.bindToLifecycle(
                    owner.viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, *useCases.toTypedArray()
                )
            } catch (e: Exception) {
                LogUtil.logger.d("camera not bound: $e")
            }
        }, ContextCompat.getMainExecutor(context))
    }
}
