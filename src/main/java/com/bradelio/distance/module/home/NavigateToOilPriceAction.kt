/*
 * Callable action that opens today's oil price fragment from the home fragment whenever it is
 * invoked.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.todayoilprice.OilFragment

/**
 * 今日油价
 */
class NavigateToOilPriceAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        IntentStarter(fragment).startFragment(OilFragment::class.java)
    }
}
