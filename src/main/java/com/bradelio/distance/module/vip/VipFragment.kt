/*
 * VIP purchase screen that supplies the shared vip fragment with its item layout, spacing, text
 * views and price list, and binds the page and view model into the layout. Back and close both
 * check the view model's goMainFlag. When it is false, the main activity is started with clear-top
 * and single-top, so an existing instance is reused.
 */
package com.bradelio.distance.module.vip

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.IntentStarter
import com.ahzy.base.widget.GridSpacingItemDecoration
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.bradelio.distance.R
import com.bradelio.distance.module.main.MainActivity

import util.DensityUtil
import util.StatusBarUtil

import org.koin.android.viewmodel.ext.android.viewModel

class VipFragment : AhzyVipFragment() {
    private val viewModel by viewModel<VipViewModel>()
    override fun getVipGoodItemLayoutId(): Int? {
        return R.layout.item_good
    }

    override fun getVmClazz(): BaseViewModel {
        return viewModel
    }

    override fun getVipGoodSpacing(): Int? {
        return 10
    }

    override fun useDefaultStatusBar(): Boolean {
        return false
    }

    override fun initVipGoodRecyclerView(vipGoodRecyclerView: RecyclerView) {
        // The decoration uses 20 dp converted to pixels for the current screen density.
        vipGoodRecyclerView.addItemDecoration(GridSpacingItemDecoration(DensityUtil.dpToPx(requireContext(),20)))
    }

    override fun getProtocolTextView(): TextView {
        return mViewBinding.protocol
    }

    override fun getCheckTextView(): TextView {
        return mViewBinding.check
    }

    override fun getPriceRecyclerView(): RecyclerView? {
        return mViewBinding.priceRecyclerView

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        StatusBarUtil.setTranslucent(requireActivity())
        StatusBarUtil.setLightMode(requireActivity())
        super.onActivityCreated(savedInstanceState)

        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this
    }

    override fun interceptBackPressed(): Boolean {
        var canFinish = false
        // goMainFlag is nullable, and a null value fails this check, so null skips opening the
        // main screen.
        if(viewModel.goMainFlag == false){
            IntentStarter(requireActivity())
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
                .startActivity(MainActivity::class.java, null)
                canFinish = true
        }
        // This returns true only on the branch that opened the main screen.
        return canFinish
    }

    override fun onClickClose() {
        if(viewModel.goMainFlag == false){
            IntentStarter(requireActivity())
                .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP }
                .startActivity(MainActivity::class.java, null)
        }
        // The base close handling runs in both cases, after any navigation.
        super.onClickClose()
    }
}
