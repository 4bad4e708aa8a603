/*
 * Mine screen fragment that gives the shared mine base fragment its own view model and version
 * label, then binds the page and view model into the layout once the activity exists. A native ad
 * is shown in the layout's slot only when the "mine_native_ad" switch is on.
 */
package com.bradelio.distance.module.mine

import android.os.Bundle
import android.widget.TextView

import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.module.mine.AhzyMineFragment
import com.ahzy.common.util.AhzyLibKV

import ad.NativeAdHelper

import util.StatusBarUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

class MineFragment : AhzyMineFragment() {

    private val viewModel by viewModel<MineViewModel>()
    private var nativeAdHelper: NativeAdHelper? = null

    override fun getVmClazz(): BaseViewModel {
        return viewModel
    }

    override fun getVersionTextView(): TextView {
        return mViewBinding.tvVersion
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.setTranslucent(requireActivity())
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        if (AhzyLibKV.isAdEnabled("mine_native_ad")){
            // The helper is created once and reused when onActivityCreated runs again, for example
            // after a view rebuild.
            if (nativeAdHelper == null){
                nativeAdHelper = NativeAdHelper(requireActivity())
            }
            nativeAdHelper?.show(mViewBinding.nativeAdView)
        }
    }
}
