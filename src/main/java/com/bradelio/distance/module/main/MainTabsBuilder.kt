/*
 * Holds the tab setup for the main screen: the container id, a text colour, and four parallel
 * arrays for the home, calculate and mine tabs. MainActivity reads every array with one shared
 * index, so a tab's position also fixes its tag and its ad key in TabChangeListener.
 */
package com.bradelio.distance.module.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.bradelio.distance.R
import com.bradelio.distance.module.calculate.CalculateFragment
import com.bradelio.distance.module.home.HomeFragment
import com.bradelio.distance.module.mine.MineFragment

/**
 * Index i of fragmentClasses, iconIds, selectedIconIds and tabTextIds all describe tab i, so the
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

    val containerId: Int = R.id.main_tab_container
    val tabTextColor: Int = context.getColor(R.color.black)

    /**
     * Reordering this array without also reordering the other three pairs fragments with the wrong
     * icons and labels.
     */
    val fragmentClasses: Array<Class<*>> = mutableListOf<Class<*>>(
        HomeFragment::class.java,
        CalculateFragment::class.java,
        MineFragment::class.java
    ).toTypedArray()


    val iconIds: Array<Int> = arrayOf(
        R.drawable.tab_home,
        R.drawable.tab_calculate,
        R.drawable.tab_mine
    )

    /**
     * Because this array is non-empty, MainActivity takes its b(currentTab, true) branch at
     * startup.
     */
    val selectedIconIds: Array<Int> = arrayOf(
        R.drawable.tab_home_selected,
        R.drawable.tab_calculate_selected,
        R.drawable.tab_mine_selected
    )

    val tabTextIds: Array<Int> = arrayOf(
        R.string.tab_home,
        R.string.tab_calculate,
        R.string.tab_mine
    )

}
