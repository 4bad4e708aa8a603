/*
 * Resumes the home page's pending action once its interstitial ad closes.
 */
package com.bradelio.distance.module.home

import com.ahzy.topon.module.interstitial.InterstitialAdListener

/**
 * 首页插屏广告关闭后继续打开所点的页面
 */
class HomeInterstitialListener(private val fragment: HomeFragment) : InterstitialAdListener {
    override fun onAdClose() {
        fragment.runPendingAction()
    }
}
