// Stand-in for the image loader's request builder (obfuscated RequestBuilder): it fetches nothing, so the
// target is never called and no image interstitial shows.
package com.bumptech.glide

import android.content.Context
import com.ahzy.common.a0_2

class j_2<T>(glide: b_2, requestManager: b_2, transcodeClass: Class<T>, context: Context) {
    fun u(option: k_2): j_2<T> = this

    fun z(url: String?): j_2<T> = this

    fun y(target: a0_2, builder: j_2<T>) {}
}
