// Stand-in for the TopOn ad wrapper's interstitial listener: told when the (never shown) ad is over.
package com.ahzy.topon.module.interstitial

interface InterstitialAdListener {
    fun onAdClose()
}
