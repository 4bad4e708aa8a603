/*
 * Drives RelationFragment by clicking its keys by label and checks the chain in tvInput, the term
 * in tvResult, which gender keys are enabled, clear and delete, the eight-link limit and the
 * reverse query "互查". JUnit makes a new instance per test, so the fields below open a fresh page
 * for each test.
 */
package com.bradelio.distance.relation

import android.widget.TextView
import com.bradelio.distance.TestPages
import com.bradelio.distance.module.home.relation.RelationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RelationTest {
    private val page = TestPages.openFromHome<RelationFragment>("亲戚计算")
    private val b = page.mViewBinding
    private val unknown = "未知亲戚"

    /** Taps the enabled keys that show [keys], as a user can, and returns the result text. */
    private fun tap(vararg keys: String): String {
        // getTouchables leaves out disabled and hidden views, so tapping a disabled key makes
        // first throw rather than pass unnoticed.
        for (k in keys) page.requireView().touchables.first { (it as? TextView)?.text == k }.performClick()
        TestPages.idle()
        return b.tvResult.text.toString()
    }

    /**
     * Clears first, so the chain starts from 我 with the gender the previous chain left.
     */
    private fun query(vararg keys: String): String = tap("清空", *keys, "=", "互查")

    @Test
    fun tapsShowTheChainAndTheTerm() {
        // 我 starts male: 丈夫 stays disabled until a chain ends in a female relation.
        assertFalse(b.btnHusband.isEnabled)
        tap("爸爸", "爸爸")
        assertEquals("我的爸爸的爸爸", b.tvInput.text.toString())
        assertFalse(b.tvResult.isShown)
        assertEquals("爷爷", tap("="))
        assertTrue(b.tvResult.isShown)
        assertEquals("爸爸", tap("删除"))
        assertEquals("我的爸爸", b.tvInput.text.toString())
        // Once "=" has shown the result, each further key updates it without another "=".
        assertEquals("奶奶", tap("妈妈"))
        assertFalse(b.btnWife.isEnabled)
        assertTrue(b.btnHusband.isEnabled)
        assertEquals("", tap("清空"))
        assertEquals("我", b.tvInput.text.toString())
    }

    @Test
    fun termsFollowTheTableAndTheOwnGenderLeftByClear() {
        // Deleting back to 我 keeps 我's own gender.
        tap("妈妈", "删除")
        assertFalse(b.btnHusband.isEnabled)
        // A chain ending in a female relation makes 我 female after clear, a male one male.
        val cases = listOf(
            listOf("妻子", "爸爸") to "岳父", listOf("妻子", "妈妈") to "岳母", listOf("丈夫", "爸爸") to "公公",
            listOf("爸爸", "哥哥") to "伯父", listOf("妈妈", "弟弟") to "舅舅", listOf("儿子", "妻子") to "儿媳",
            listOf("妈妈", "妈妈") to "外婆", listOf("爸爸", "爸爸", "爸爸") to unknown,
        )
        // Order matters, because each chain's first key must be enabled for the gender the
        // previous case left. For example, 妻子 follows the male-ending 岳父 case and 丈夫 follows the
        // female-ending 岳母 case. The list, passed as the message, names a failing case.
        for ((keys, term) in cases) assertEquals(keys.toString(), term, tap("清空", *keys.toTypedArray()))
        // Seven 哥哥 still give 哥哥 and the eighth gives the unknown term. The ninth key is dropped:
        // the input keeps eight "的" links, and deleting the eighth brings back 哥哥.
        val seven = Array(7) { "哥哥" }
        assertEquals("哥哥", tap("清空", *seven))
        assertEquals(unknown, tap("哥哥"))
        tap("弟弟")
        assertEquals(8, b.tvInput.text.split("的").size - 1)
        assertEquals("哥哥", tap("删除"))
    }

    @Test
    fun reverseQueryAnswersWhatIAmToThem() {
        assertEquals("儿子", query("爸爸"))
        assertEquals("", b.tvInput.text.toString())
        assertEquals("孙子", query("爸爸", "妈妈"))
        // The previous query's chain ended in 妈妈, so 我 is female here and is 女儿, not 儿子; that also
        // enables 丈夫 for the next query.
        assertEquals("女儿", query("妈妈"))
        assertEquals("儿媳", query("丈夫", "妈妈"))
    }
}
