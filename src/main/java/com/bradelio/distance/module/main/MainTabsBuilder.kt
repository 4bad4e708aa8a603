package com.bradelio.distance.module.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.bradelio.distance.R
import com.bradelio.distance.module.calculate.CalculateFragment
import com.bradelio.distance.module.home.HomeFragment
import com.bradelio.distance.module.mine.MineFragment

/**
 * Index i of fragmentClasses, iconIds, selectedIconIds and tabViewIds all describe tab i, so the
 * four arrays must stay in the same order.
 */
class MainTabsBuilder(
    tabhost: StableFragmentTabHost,
    fragmentManager: FragmentManager,
    context: Context,
) : o.b_2(
    tabhost,
    fragmentManager,
    context,
    0,
) {

    /**
     * Passed as the container id when MainActivity sets up the tab host.
     */
    val containerId: Int = 2131232208
    val tabTextColor: Int = context.getColor(R.color.black)

    val fragmentClasses: Array<Class<*>> = mutableListOf<Class<*>>(
        HomeFragment::class.java,
        CalculateFragment::class.java,
        MineFragment::class.java
    ).toTypedArray()


    val iconIds: Array<Int> = arrayOf(
        2131166132,
        2131166130,
        2131166134
    )

    val selectedIconIds: Array<Int> = arrayOf(
        2131166133,
        2131166131,
        2131166135
    )

    val tabViewIds: Array<Int> = arrayOf(
        2131690105,
        2131690104,
        2131690106
    )

}
