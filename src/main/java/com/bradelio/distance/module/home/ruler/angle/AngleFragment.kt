/*
 * Angle-measuring page that binds its view model and itself into the layout. It then hands the
 * preview view's surface provider to CameraHelper, so the camera feed is drawn into that view.
 */
package com.bradelio.distance.module.home.ruler.angle

import android.os.Bundle
import androidx.camera.core.Preview
import com.bradelio.distance.common.CameraHelper
import com.bradelio.distance.databinding.FragmentAngleBinding
import com.bradelio.distance.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class AngleFragment : MYBaseFragment<FragmentAngleBinding, AngleViewModel>() {

    val viewModel: AngleViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this

        // This needs the inflated binding, so it runs in onActivityCreated, after the view exists.
        val surfaceProvider: Preview.SurfaceProvider = mViewBinding.previewView.surfaceProvider
        CameraHelper.startCamera(this, surfaceProvider)
    }

    override fun usesOwnToolbar(): Boolean {
        return false
    }
}
