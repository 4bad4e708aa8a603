// Stand-in for the ad library's remote switch store (obfuscated com.ahzy.common.util.a): every key is off
// and every value null; AdSwitchUtil and AhzyLibKV read this one store.
package com.ahzy.common.util

object a {
    fun a(key: String): Boolean = false

    fun c(key: String): String? = null
}
