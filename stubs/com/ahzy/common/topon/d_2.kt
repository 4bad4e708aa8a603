// Stand-in for the ad library's tab interstitial (obfuscated com.ahzy.common.topon.d): with the key's switch
// off the action runs at once; on, the interstitial stand-in shows nothing and the action runs after it.
package com.ahzy.common.topon

import androidx.fragment.app.FragmentActivity
import com.ahzy.common.util.AdSwitchUtil
import com.ahzy.topon.module.interstitial.InterstitialAdHelper2

class d_2(val activity: FragmentActivity, val key: String) {
    companion object {
        @JvmStatic
        fun a(ad: d_2, action: () -> Unit) {
            if (!AdSwitchUtil.isEnabled(ad.key)) return action()
            InterstitialAdHelper2(ad.activity, ad.activity, null).show(ad.key, null, action)
        }
    }
}
