/*
 * Callable action that opens the ruler measurement fragment from the home fragment whenever it is
 * invoked.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.ruler.RulerMeasureFragment

class NavigateToRulerAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        IntentStarter(fragment).startFragment(RulerMeasureFragment::class.java)
    }
}
