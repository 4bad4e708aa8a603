/*
 * Robolectric checks that MainActivity's tabs show their pages, that each home entry opens its
 * page in FragmentHostActivity, and that after recreation only the current tab's fragment is
 * attached. TestPages starts each activity and follows the activity the app starts next.
 */
package com.bradelio.distance

import android.widget.TabHost
import androidx.fragment.app.Fragment
import com.bradelio.distance.module.calculate.CalculateFragment
import com.bradelio.distance.module.home.compass.CompassFragment
import com.bradelio.distance.module.home.decibelmeter.DecibelMeterFragment
import com.bradelio.distance.module.home.distance.DistanceFragment
import com.bradelio.distance.module.home.distance.tutorial.TuTorialFragment
import com.bradelio.distance.module.home.area.take.TakeFragment
import com.bradelio.distance.module.home.flashlight.FlashLightFragment
import com.bradelio.distance.module.home.level.LevelFragment
import com.bradelio.distance.module.home.relation.RelationFragment
import com.bradelio.distance.module.home.ruler.RulerMeasureFragment
import com.bradelio.distance.module.home.todayoilprice.OilFragment
import com.bradelio.distance.module.main.MainActivity
import com.bradelio.distance.module.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun tabsShowTheirPages() {
        assertTrue(TestPages.mainTab<Fragment>("1") is CalculateFragment)
        assertTrue(TestPages.mainTab<Fragment>("2") is MineFragment)
    }

    @Test
    fun homeEntriesOpenTheirPages() {
        // The pairs run in order within one test, and 测距 appears twice: the first tap is expected
        // to open TuTorialFragment and the second DistanceFragment, so moving or dropping the
        // first pair changes what the second expects.
        val pages = listOf(
            "尺子" to RulerMeasureFragment::class, "测距" to TuTorialFragment::class, "测距" to DistanceFragment::class,
            "测面积" to TakeFragment::class, "指南针" to CompassFragment::class, "分贝仪" to DecibelMeterFragment::class,
            "水平仪" to LevelFragment::class, "手电筒" to FlashLightFragment::class, "今日油价" to OilFragment::class,
            "亲戚计算" to RelationFragment::class,
        )
        // The entry text is the assertion message, so a failure names the entry whose page was
        // wrong.
        for ((entry, page) in pages) assertEquals(entry, page, TestPages.openFromHome<Fragment>(entry)::class)
    }

    @Test
    fun afterRecreationOnlyTheCurrentTabShowsAndTabsStillSwitch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Switching to tab 2 before recreating makes recreation start from a tab other than home.
        main.get().findViewById<TabHost>(R.id.tabhost).currentTab = 2
        TestPages.idle()
        main.recreate()
        TestPages.idle()
        // Tab fragments are tagged with their tab index, so each item reads as "index:class", for
        // example "1:CalculateFragment"; only added, undetached fragments count.
        fun shown() = main.get().supportFragmentManager.fragments.filter { it.isAdded && !it.isDetached }
            .map { "${it.tag}:${it.javaClass.simpleName}" }
        val tabs = main.get().findViewById<TabHost>(R.id.tabhost)
        // Exactly one fragment may show, the one for the current tab, whose index picks its class
        // from the list Home, Calculate, Mine.
        assertEquals(listOf("${tabs.currentTabTag}:" + listOf("HomeFragment", "CalculateFragment", "MineFragment")[tabs.currentTab]), shown())
        // The order 1, 2, 0 makes each step a real switch away from the previous tab and ends back
        // on home.
        for ((tab, page) in listOf(1 to "CalculateFragment", 2 to "MineFragment", 0 to "HomeFragment")) {
            tabs.currentTab = tab
            TestPages.idle()
            assertEquals(listOf("$tab:$page"), shown())
        }
    }
}
