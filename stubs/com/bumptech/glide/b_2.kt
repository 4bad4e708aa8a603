// Stand-in for the image loader's entry and request manager (obfuscated Glide / RequestManager) as the
// interstitial image path calls them; nothing is fetched here.
package com.bumptech.glide

import android.app.Activity
import android.content.Context

class b_2 private constructor(val o: Context) {
    val n: b_2 get() = this

    fun g(activity: Activity): b_2 = b_2(activity)

    companion object {
        @JvmStatic
        fun c(context: Context): b_2 = b_2(context.applicationContext)
    }
}
