/*
 * Shows a measurement result. Koin builds the view model from the parameters that
 * FragmentArgumentsReader produces from the fragment's arguments, which are the extras
 * DistanceFragment.measure put in. The view model and the page are bound to the layout, and
 * showDeviationTips opens the deviation-tips dialog.
 */
package com.bradelio.distance.module.home.distance.result

import android.os.Bundle
import android.view.View
import com.bradelio.distance.databinding.FragmentResultBinding
import com.bradelio.distance.module.base.MYBaseFragment
import com.rainy.dialog.CommonBindDialog
import org.koin.android.viewmodel.ext.android.viewModel
import params.FragmentArgumentsReader

class ResultFragment: MYBaseFragment<FragmentResultBinding, ResultViewModel>() {

    val viewModel: ResultViewModel by viewModel{ FragmentArgumentsReader.read(arguments) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    fun showDeviationTips(view: View) {
        // also applies DeviationDialogConfigurer to the new dialog before k is called with this
        // fragment.
        CommonBindDialog().also(DeviationDialogConfigurer).k(this)
    }
}
