/*
 * Callable action that opens the relatives relation fragment from the home fragment each time it
 * is invoked.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.relation.RelationFragment

/**
 * 亲戚关系
 */
class NavigateToRelationAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        IntentStarter(fragment).startFragment(RelationFragment::class.java)
    }
}
