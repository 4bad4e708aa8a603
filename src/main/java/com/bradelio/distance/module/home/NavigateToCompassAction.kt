/*
 * Callable action that, when invoked, opens the compass screen as a fragment started from the home
 * fragment.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.compass.CompassFragment

class NavigateToCompassAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        IntentStarter(fragment).startFragment(CompassFragment::class.java)
    }
}
