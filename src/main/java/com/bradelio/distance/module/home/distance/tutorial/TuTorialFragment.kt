package com.bradelio.distance.module.home.distance.tutorial

import android.os.Bundle
import com.ahzy.base.arch.BaseViewModel
import com.bradelio.distance.databinding.FragmentTurorialBinding
import org.koin.android.viewmodel.ext.android.viewModel

class TuTorialFragment : com.bradelio.distance.module.base.MYBaseFragment() {

    val viewModel by viewModel<TutorialViewModel>()

    override fun enableDefaultBehavior() = false

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding<FragmentTurorialBinding>().viewModel = viewModel
        binding<FragmentTurorialBinding>().setPage(this)
        // Without a lifecycle owner the layout's LiveData bindings never refresh.
        binding<FragmentTurorialBinding>().lifecycleOwner = this
        mTopBar?.l("操作指导")

        // Attaches loginObserver and vipObserver to this fragment's lifecycle so they receive its
        // lifecycle events.
        lifecycle.addObserver(loginObserver.value)
        lifecycle.addObserver(vipObserver.value)
    }
}
