// Stand-in for the ad library's AhzyLibKV: reads the one switch store in com.ahzy.common.util.a.
package com.ahzy.common.util

object AhzyLibKV {
    fun isAdEnabled(key: String): Boolean = a.a(key)
}
