/*
 * Home screen fragment that binds itself and its view model to the layout, shows a native ad when
 * its switch is on, and gates feature actions behind interstitial or reward ads. Interstitial
 * gating stores the action in pendingAction and shows the ad, and runPendingAction later takes it
 * out and runs it once. Reward gating builds a fresh manager per call and wraps the action so that
 * it runs only on success. Native ads are paused and resumed along with the fragment's lifecycle.
 */
package com.bradelio.distance.module.home

import android.os.Bundle
import com.ahzy.common.topon.RewardAdManager
import com.ahzy.common.topon.RewardAdResultListener
import com.ahzy.common.util.AdSwitchUtil
import com.ahzy.topon.module.interstitial.InterstitialAdHelper2
import com.ahzy.topon.module.reward.RewardAdHelper2
import com.bradelio.distance.databinding.FragmentHomeBinding
import com.bradelio.distance.module.base.MYBaseFragment
import nativead.NativeAdHelper
import org.koin.android.viewmodel.ext.android.viewModel
import tracker.DurationSinceAndroidLaunch

class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    private var nativeAdHelper: NativeAdHelper? = null
    private var adLoaded = false

    @get:JvmName("getHomeViewModel")
    private val viewModel by viewModel<HomeViewModel>()

    override fun getViewModel(): HomeViewModel {
        return viewModel
    }

    override fun isBackPressHandled(): Boolean {
        return false
    }

    val rewardAdHelper by lazy {
        RewardAdHelper2(requireActivity(), this, HomeRewardListener(this))
    }

    val lazyNativeAdHelper by lazy {
        NativeAdHelper(requireActivity())
    }

    val interstitialAdHelper by lazy {
        InterstitialAdHelper2(requireActivity(), this, HomeInterstitialListener(this))
    }

    private var pendingAction: (() -> Unit)? = null

    /**
     * Runs action once the slot's interstitial closes. If the slot's switch is disabled, it runs at once
     * without showing an ad.
     */
    fun runWithInterstitialAd(actionSwitcher: String, action: () -> Unit) {
        // A disabled switch skips both the ad and the pending slot, so the action runs right away
        // on the calling thread.
        if (!AdSwitchUtil.isEnabled(actionSwitcher)) {
            action()
            return
        }
        // Only one action is held; a second call before the ad closes replaces the first.
        pendingAction = action
        interstitialAdHelper.show("YOUR_TOPON_PLACEMENT_ID", null, null)
    }

    /**
     * Runs the action that waited for the interstitial, once.
     */
    fun runPendingAction() {
        val action = pendingAction
        // Clearing before invoking means a repeated call, or one made from inside the action,
        // finds nothing and does nothing.
        pendingAction = null
        action?.invoke()
    }

    fun runWithRewardAd(actionSwitcher: String, action: () -> Unit) {
        val rewardAdManager = RewardAdManager(requireActivity(), actionSwitcher)
        // Each call gets its own manager, so reward state starts false and is not shared with
        // earlier ads.
        rewardAdManager.rewarded = false
        rewardAdManager.successAction = RewardSuccessAction(action)
        val switcher = rewardAdManager.actionSwitcher
        // 广告位未开启时直接回调成功
        if (switcher != null && !AdSwitchUtil.isEnabled(switcher)) {
            rewardAdManager.successAction?.invoke(true)
            rewardAdManager.successAction = null
            return
        }
        rewardAdManager.rewardAdHelper.show(rewardAdManager.placementId, RewardAdResultListener(rewardAdManager, false, null))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DurationSinceAndroidLaunch.record(requireActivity())
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel
        mViewBinding.lifecycleOwner = this

        lifecycle.addObserver(loginResultLauncherLifecycleObserver)
        lifecycle.addObserver(vipResultLauncherLifecycleObserver)

        // 检测开关
        if (AdSwitchUtil.isEnabled("home_native_ad")) {
            // Reuses an existing helper if this runs again on the same fragment instance.
            if (nativeAdHelper == null) {
                nativeAdHelper = NativeAdHelper(requireActivity())
            }
            nativeAdHelper?.apply {
                show(mViewBinding.nativeAdView)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards pause to every native ad the helper holds; with no helper, nothing happens.
        nativeAdHelper?.apply {
            for (atNative in nativeAds) {
                atNative.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        nativeAdHelper?.apply {
            for (atNative in nativeAds) {
                atNative.onResume()
            }
        }
    }
}
