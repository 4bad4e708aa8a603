/*
 * Callable action that opens the level tool fragment from the home fragment whenever it is
 * invoked.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.level.LevelFragment

/**
 * 水平仪
 */
class NavigateToLevelAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        IntentStarter(fragment).startFragment(LevelFragment::class.java)
    }
}
