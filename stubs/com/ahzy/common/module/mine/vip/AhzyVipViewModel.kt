// Replacement for the maker's VIP page view model base; the goods stand in for those the maker's billing
// server would list (the first is chosen at start).
package com.ahzy.common.module.mine.vip

import android.app.Application
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.data.bean.GoodInfoWrap

open class AhzyVipViewModel(app: Application) : BaseViewModel(app) {
    val goods = listOf(
        GoodInfoWrap("月度会员", "12.00", true),
        GoodInfoWrap("年度会员", "68.00"),
        GoodInfoWrap("永久会员", "98.00")
    )
}
