// Stand-in for the TopOn ad wrapper's reward listener: told when the (never shown) ad is over.
package com.ahzy.topon.module.reward

interface RewardAdListener {
    fun onAdClose()
}
