package com.bradelio.distance.module.home

import com.ahzy.topon.module.reward.RewardAdListener
import log.Logger

/**
 * The reward result itself reaches runWithRewardAd through RewardAdResultListener; this only notes the close.
 */
class HomeRewardListener(private val fragment: HomeFragment) : RewardAdListener {
    override fun onAdClose() {
        Logger.log("home reward ad closed: ${fragment.javaClass.simpleName}")
    }
}
