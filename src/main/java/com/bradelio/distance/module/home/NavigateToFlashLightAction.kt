/*
 * Callable action that opens the flashlight fragment from the home fragment each time it is
 * invoked.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.flashlight.FlashLightFragment

/**
 * 手电筒
 */
class NavigateToFlashLightAction(private val fragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        IntentStarter(fragment).startFragment(FlashLightFragment::class.java)
    }
}
