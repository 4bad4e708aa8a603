package com.bradelio.distance.module.home.ruler

import android.Manifest
import android.os.Bundle
import com.bradelio.distance.databinding.FragmentRulerMeasureBinding
import com.bradelio.distance.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class RulerMeasureFragment : MYBaseFragment<FragmentRulerMeasureBinding, RulerMeasureViewModel>() {

    override val viewModel: RulerMeasureViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        // Binding needs a lifecycle owner so LiveData used in the layout refreshes the view.
        mViewBinding.lifecycleOwner = this
    }

    override fun usesOwnToolbar(): Boolean {
        return false
    }

    // Permissions this screen requires.
    companion object {
        /**
         * CAMERA is the only permission listed for this screen.
         */
        val requiredPermissions = listOf(Manifest.permission.CAMERA)
    }

}
