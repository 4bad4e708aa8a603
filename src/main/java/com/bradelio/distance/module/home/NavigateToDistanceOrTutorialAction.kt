/*
 * Callable action that opens the tutorial on the first distance measurement and the distance
 * screen afterwards, tracked by a stored boolean preference.
 */
package com.bradelio.distance.module.home

import com.ahzy.base.util.IntentStarter
import com.bradelio.distance.module.home.distance.DistanceFragment
import com.bradelio.distance.module.home.distance.tutorial.TuTorialFragment
import prefs.getSpBoolean
import prefs.putSpValue

class NavigateToDistanceOrTutorialAction(private val fragment: HomeFragment) : Function0<Unit> {

    override fun invoke() {
        // 首次测距时先进入教程页
        if (fragment.context?.getSpBoolean("first_distance_measure", true) == true) {
            fragment.putSpValue("first_distance_measure", false)
            val starter = IntentStarter(fragment)
            starter.putExtra("from_measure", false)
            starter.startFragment(TuTorialFragment::class.java)
        } else {
            IntentStarter(fragment).startFragment(DistanceFragment::class.java)
        }
    }
}
