// Stand-in for the ad library's AdSwitchUtil: reads the one switch store in com.ahzy.common.util.a.
package com.ahzy.common.util

object AdSwitchUtil {
    fun isEnabled(key: String): Boolean = a.a(key)
}
