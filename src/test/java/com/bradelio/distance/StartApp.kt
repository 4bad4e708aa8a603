/*
 * Builds SplashActivity, advances the main looper's clock by three seconds so the splash fills its
 * progress bar and finishes, then starts the activity it launched. It collects every visible text
 * depth-first and compares it with the fixed list of home entries followed by the tab labels.
 */
package com.bradelio.distance

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.bradelio.distance.module.home.HomeFragment
import com.bradelio.distance.module.main.MainActivity
import com.bradelio.distance.module.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start command (README): launches the app at its splash and prints what the main screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Thread.sleep(200)
        // idleFor moves the virtual clock forward and runs every message due within those three
        // seconds.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.findViewById<ProgressBar>(R.id.progressBar).progress > 0)
        assertTrue(splash.isFinishing)
        val main = TestPages.next<MainActivity>()
        val shown = texts(main.window.decorView)
        println("Main screen: ${shown.joinToString(" | ")}")
        assertTrue(main.supportFragmentManager.findFragmentByTag("0") is HomeFragment)
        // The order is view-tree order: the nine home entries come before the three tab labels at
        // the bottom.
        assertEquals(listOf("尺子", "测距", "测面积", "指南针", "分贝仪", "水平仪", "手电筒", "今日油价", "亲戚计算", "首页", "计算", "我的"), shown)
    }

    /**
     * A view that is not VISIBLE drops its whole subtree, and a TextView (buttons included) ends
     * its branch with its own text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
