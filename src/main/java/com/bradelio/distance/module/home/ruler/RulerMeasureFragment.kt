/*
 * Ruler measurement screen that binds itself and its view model into the layout. On measureAngle
 * it asks for the camera permission, then runs OpenAngleAction if granted or
 * RulerPermissionDeniedAction if denied.
 */
package com.bradelio.distance.module.home.ruler

import android.Manifest
import android.os.Bundle
import android.view.View
import com.bradelio.distance.databinding.FragmentRulerMeasureBinding
import com.bradelio.distance.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel
import permission.PermissionRequest

class RulerMeasureFragment : MYBaseFragment<FragmentRulerMeasureBinding, RulerMeasureViewModel>() {

    val viewModel: RulerMeasureViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // Lets the binding observe LiveData with this fragment's lifecycle.
        mViewBinding.lifecycleOwner = this
    }

    override fun usesOwnToolbar(): Boolean {
        return false
    }

    fun measureAngle(view: View) {
        // Each call builds a fresh request holding everything in requiredPermissions; the view
        // argument is not read.
        PermissionRequest(activity).apply { permissions.addAll(requiredPermissions) }.request(object : PermissionRequest.Callback {
            override fun onGranted() = OpenAngleAction(this@RulerMeasureFragment)()
            override fun onDenied() = RulerPermissionDeniedAction(this@RulerMeasureFragment)()
        })
    }

    // Permissions this screen requires.
    companion object {
        /**
         * Only CAMERA, which the angle page uses for its live preview.
         */
        val requiredPermissions = listOf(Manifest.permission.CAMERA)
    }

}
