/*
 * Shows the area result screen. It binds its view model, built from the fragment arguments, and
 * itself to the layout. It then shows an interstitial ad when that ad's switch is on.
 */
package com.bradelio.distance.module.home.area.result

import android.os.Bundle

import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.util.AdSwitchUtil
import com.ahzy.topon.module.interstitial.InterstitialAdHelper2
import com.bradelio.distance.databinding.FragmentAreaResultBinding
import com.bradelio.distance.module.base.MYBaseFragment

import org.koin.android.viewmodel.ext.android.viewModel

import parameter.FragmentArgumentsReader

class ResultFragment : MYBaseFragment<FragmentAreaResultBinding, BaseViewModel>() {

    // The fragment arguments are handed to the view model as its parameters
    val resultViewModel: ResultAreaViewModel by viewModel { FragmentArgumentsReader.read(arguments) }
    /**
     * Built only on first use, after the fragment is attached, since requireActivity throws before
     * that.
     */
    val adHelper by lazy { InterstitialAdHelper2(requireActivity(), this, null) }

    override fun getViewModel(): BaseViewModel {
        return resultViewModel
    }

    override fun shouldShowToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = resultViewModel
        mViewBinding.page = this
        // Setting the lifecycle owner lets LiveData bound in the layout update the view.
        mViewBinding.lifecycleOwner = this

        if (AdSwitchUtil.isEnabled("area_result_inter_ad")) {
            adHelper.show("YOUR_TOPON_PLACEMENT_ID", null, null)
        }
    }
}
