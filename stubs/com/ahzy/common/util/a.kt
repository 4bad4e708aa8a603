// Stand-in for the ad library's remote switch store (obfuscated com.ahzy.common.util.a): every key is off
// and every value null unless a test sets it here; AdSwitchUtil and AhzyLibKV read this one store.
package com.ahzy.common.util

object a {
    /** Keys switched on (tests only). */
    val enabled = mutableSetOf<String>()
    /** Configured values (tests only). */
    val values = mutableMapOf<String, String>()

    fun a(key: String): Boolean = key in enabled

    fun c(key: String): String? = values[key]
}
