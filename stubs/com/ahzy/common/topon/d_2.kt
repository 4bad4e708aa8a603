// Stand-in for the ad library's tab interstitial (obfuscated com.ahzy.common.topon.d): the switches are off,
// so the action runs at once.
package com.ahzy.common.topon

import androidx.fragment.app.FragmentActivity

class d_2(activity: FragmentActivity, key: String) {
    companion object {
        @JvmStatic
        fun a(ad: d_2, action: () -> Unit) = action()
    }
}
