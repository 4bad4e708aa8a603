/*
 * Callable action that opens the decibel meter fragment from the home fragment each time it is
 * invoked.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment

/**
 * 分贝仪
 */
class NavigateToDecibelMeterAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        IntentStarter(fragment).startFragment(DecibelMeterFragment::class.java)
    }
}
