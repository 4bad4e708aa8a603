/*
 * Shows the measuring guide page and lets the user leave it, either closing it or going on to
 * DistanceFragment depending on how it was opened. The binding gets the view model and this
 * fragment as its page, and the loginObserver and vipObserver lifecycle observers are attached
 * after setup.
 */
package com.bradelio.distance.module.home.distance.tutorial

import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.databinding.FragmentTurorialBinding
import com.bradelio.distance.module.home.distance.DistanceFragment
import org.koin.android.viewmodel.ext.android.viewModel

class TuTorialFragment : com.bradelio.distance.module.base.MYBaseFragment<FragmentTurorialBinding, TutorialViewModel>() {

    val viewModel by viewModel<TutorialViewModel>()

    override fun enableDefaultBehavior() = false

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel
        binding.setPage(this)
        // Setting the lifecycle owner lets bound LiveData values update the layout while the
        // fragment is active.
        binding.lifecycleOwner = this
        mTopBar?.l("操作指导")

        lifecycle.addObserver(loginObserver.value)
        lifecycle.addObserver(vipObserver.value)
    }

    /**
     * Opened from the home entry ("from_measure" false) it goes on to DistanceFragment; either way
     * the guide closes.
     */
    fun startMeasure(view: View) {
        // A missing arguments bundle or a missing key reads as not from_measure, so
        // DistanceFragment is started in that case too.
        if (arguments?.getBoolean("from_measure") != true) {
            IntentStarter(this).startFragment(DistanceFragment::class.java)
        }
        finish()
    }
}
