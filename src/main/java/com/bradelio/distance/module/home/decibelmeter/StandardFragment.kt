/*
 * Shows the noise reference page reached from the decibel meter. On creation it makes the activity
 * full screen and applies the dark status bar style. It then binds the view model, sets this
 * fragment as the page and as the lifecycle owner, so LiveData-backed bindings follow the
 * fragment's lifecycle.
 */
package com.bradelio.distance.module.home.decibelmeter

import android.os.Bundle
import com.bradelio.distance.databinding.FragmentStandardBinding
import com.bradelio.distance.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel
import statusbar.StatusBarHelper

class StandardFragment : MYBaseFragment<FragmentStandardBinding, StandardViewModel>() {
    private val mViewModel: StandardViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatusBarHelper.setFullScreen(requireActivity())
        StatusBarHelper.setDarkStatusBar(requireActivity())

        binding.viewModel = mViewModel
        binding.page = this
        binding.lifecycleOwner = this
    }

    override fun getViewModel(): StandardViewModel = mViewModel
    override fun isFullScreen(): Boolean {
        return false
    }
}
