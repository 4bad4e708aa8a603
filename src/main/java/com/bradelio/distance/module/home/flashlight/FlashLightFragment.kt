/*
 * Toggles the back camera's torch through CameraManager and mirrors its state in
 * FlashLightViewModel.torchOn for the bound layout. toggleTorch picks the first back-facing camera
 * that has a flash, sets its torch to the opposite of torchOn and then flips torchOn, so the view
 * model value is the only record of the torch state. Destroying the page forces that value on and
 * toggles, which switches the torch off.
 */
package com.bradelio.distance.module.home.flashlight

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.bradelio.distance.databinding.FragmentFlashLightBinding
import ext.toast
import org.koin.android.viewmodel.ext.android.viewModel
import ui.ActivityStyleUtil

class FlashLightFragment : com.bradelio.distance.module.base.MYBaseFragment<FragmentFlashLightBinding, FlashLightViewModel>() {

    val viewModel by viewModel<FlashLightViewModel>()

    override fun enableDefaultBehavior() = false

    override fun provideViewModel(): BaseViewModel = viewModel

    val cameraManager: CameraManager by lazy {
        context?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    fun toggleTorch(view: View) {
        val cameraList = cameraManager.cameraIdList

        for (cameraId in cameraList) {

            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
            val torchAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)

            // Null characteristics fail these checks, so cameras that lack them are skipped.
            if (lensFacing != CameraCharacteristics.LENS_FACING_BACK) continue
            if (torchAvailable != true) continue

            cameraManager.setTorchMode(cameraId, !viewModel.torchOn.value!!)

            if (viewModel.torchOn.value == null) {
                viewModel.torchOn.value = false
            }
            viewModel.torchOn.value = !viewModel.torchOn.value!!

            // Returning after the first match toggles one torch and flips the state once.
            return
        }

        // Reached when no camera qualifies, including when the camera list is empty.
        toast("打开手电筒失败")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ActivityStyleUtil.applyWindowStyle(requireActivity())
        ActivityStyleUtil.applyStatusBarStyle(requireActivity())

        binding.viewModel = viewModel
        binding.setPage(this)
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        // Marked as on so that the toggle below switches the torch off
        viewModel.torchOn.value = true
        toggleTorch(binding.root)
        super.onDestroy()
    }

}
