// Replacement for the maker's goods bean: one VIP good, whether it is chosen, and its order text.
package com.ahzy.common.data.bean

class GoodInfoWrap(val name: String, val price: String, var selected: Boolean = false) {
    val orderInfo: String get() = "subject=$name&total_amount=$price"
}
