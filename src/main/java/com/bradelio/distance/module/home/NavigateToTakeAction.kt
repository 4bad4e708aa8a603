/*
 * Callable action that opens TakeFragment from the home fragment whenever it is invoked.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.area.take.TakeFragment

class NavigateToTakeAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        IntentStarter(fragment).startFragment(TakeFragment::class.java)
    }
}
