/*
 * Opens OilFragment from the home entry "今日油价" and checks that four prices show anywhere in its
 * view tree. It then picks "天津" in spinnerProvince and checks that four other prices show.
 */
package com.bradelio.distance.oil

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.bradelio.distance.TestPages
import com.bradelio.distance.module.home.todayoilprice.OilFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OilTest {
    /**
     * Walks the tree depth-first; buttons count, being TextViews.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun choosingAProvinceShowsItsPrices() {
        val page = TestPages.openFromHome<OilFragment>("今日油价")
        val spinner = page.mViewBinding.spinnerProvince
        assertTrue(texts(page.requireView()).containsAll(listOf("7.83", "8.33", "9.83", "7.51")))
        // first throws, failing the test, if no adapter item equals the String "天津".
        spinner.setSelection((0 until spinner.count).first { spinner.adapter.getItem(it) == "天津" })
        // Lets the main looper run what the selection sets off before the texts are read.
        TestPages.idle()
        assertTrue(texts(page.requireView()).containsAll(listOf("7.82", "8.27", "9.55", "7.47")))
    }
}
