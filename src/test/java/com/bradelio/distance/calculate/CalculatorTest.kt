/*
 * Drives the calculate tab by clicking the keypad button mapped to each character, then compares
 * the input and result texts. It checks that the sound and vibration toggles change both the key
 * feedback and the icons, and that delete removes function names and moves the cursor. The last
 * two tests call Calculator.evaluate, Calculator.toText and ExpressionFormatter.format directly.
 */
package com.bradelio.distance.calculate

import android.content.ClipboardManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.lifecycleScope
import calculator.Calculator
import calculator.ExpressionFormatter
import com.bradelio.distance.R
import com.bradelio.distance.TestPages
import com.bradelio.distance.module.calculate.CalculateFragment
import com.bradelio.distance.module.calculate.CalculateViewModel
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVibrator
import kotlin.math.PI

@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    private lateinit var page: CalculateFragment
    private val b get() = page.binding
    /**
     * Characters pair with ids by position, and zip silently stops at the shorter list, so both
     * must keep the same length and order. By position, i presses angleUnitButton, d
     * scientificButton and S shift; A and V are the sound and vibration buttons.
     */
    private val keys = "0123456789+-×÷.%()^!√πsctlgidSC<=AV".toList().zip(listOf(R.id.zeroButton, R.id.oneButton, R.id.twoButton,
        R.id.threeButton, R.id.fourButton, R.id.fiveButton, R.id.sixButton, R.id.sevenButton, R.id.eightButton, R.id.nineButton,
        R.id.addButton, R.id.subButton, R.id.mulButton, R.id.divButton, R.id.decompoButton, R.id.moduloButton, R.id.openingBracket,
        R.id.closingBracket, R.id.sqrButton, R.id.factorialButton, R.id.sqrtButton, R.id.piButton, R.id.sinButton, R.id.cosButton,
        R.id.tanButton, R.id.lnButton, R.id.logButton, R.id.angleUnitButton, R.id.scientificButton, R.id.shift, R.id.clearButton,
        R.id.deleteButton, R.id.equalButton, R.id.sound, R.id.vibration)).toMap()

    /**
     * The science keypad counts as shown when the parent of its layout is visible.
     */
    private fun science() = (b.incuScienceLayout.root.parent as View).visibility == View.VISIBLE

    /** Presses the keys named by [s] on the keypad shown, as a user does, and waits for equals to finish. */
    private fun type(s: String) = s.forEach { c ->
        val id = keys.getValue(c)
        (if (c in "AV") b.root else if (science()) b.incuScienceLayout.root else b.incuLayout.root).findViewById<View>(id).performClick()
        // Polling until the page's lifecycleScope has no child jobs lets coroutine work started by
        // a key, such as equals, finish before the looper is idled once more to deliver its
        // result.
        do { TestPages.idle(); Thread.sleep(1) } while (page.lifecycleScope.coroutineContext[Job]!!.children.any())
        TestPages.idle()
    }

    private fun shows(input: String, result: String) = assertEquals(input to result, "${b.input.text}" to "${b.resultDisplay.text}")

    @Test
    fun calculateTabJob() {
        page = TestPages.mainTab("1")
        // The live result already respects precedence: 3×4 is taken first, giving 24.
        type("12+3×4"); shows("12+3×4", "24")
        // Equals moves the result into the input, and a second equals leaves it there.
        type("="); shows("24", "24")
        type("="); shows("24", "24")
        type("C"); shows("", "")
        type("<"); shows("", "")
        // Integer digits in the input are grouped with commas as they are typed.
        type("1234567"); shows("1,234,567", "")
        type("C5÷0="); shows("5÷0", page.getString(R.string.calc_error))
        type("C2+3")
        // A long click on a non-empty result copies it to the clipboard; with an empty result, the
        // long click at the end returns false.
        assertTrue(b.resultDisplay.performLongClick())
        assertEquals("5", page.requireContext().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        type("CS"); assertTrue(science())
        // The default angle unit gives sin(30) = 0.5.
        type("s30)="); shows("0.5", "0.5")
        // After d, sin(π÷2) gives 1, a radian reading.
        type("Cdsπ÷2)="); shows("1", "1")
        // After i, the sine key both inserts and is labelled sin⁻¹.
        type("Cis"); shows("sin⁻¹(", ""); assertEquals("sin⁻¹", "${b.incuScienceLayout.sineButton.text}")
        type("CS"); assertFalse(science())
        assertFalse(b.resultDisplay.performLongClick())
    }

    @Test
    fun soundAndVibrationIconsShowWhatTheKeysDoAndPersist() {
        page = TestPages.mainTab("1")
        var played = 0
        // Each MediaPlayer created counts as a key sound, and vibration attributes recorded by the
        // shadow vibrator mark a vibration.
        ShadowMediaPlayer.setCreateListener { _, _ -> played++ }
        val vibrator = shadowOf(page.requireContext().getSystemService(Vibrator::class.java))
        fun color(d: Drawable?) = (d as GradientDrawable).color!!.defaultColor
        fun color(id: Int) = color(page.requireContext().getDrawable(id))
        fun keysAndIconsSay(on: Boolean) {
            played = 0
            ShadowVibrator.reset()
            type("1")
            assertEquals(on to on, (played > 0) to (vibrator.vibrationAttributesFromLastVibration != null))
            val icons = listOf(b.rightIcon1, b.rightIcon2).map { color(it.drawable) }
            assertEquals(if (on) listOf(color(R.drawable.calc_sound_on), color(R.drawable.calc_vibration_on))
                else listOf(color(R.drawable.calc_sound_off), color(R.drawable.calc_vibration_off)), icons)
        }
        // Both sound and vibration start off; A then V turns both on, and pressing them again
        // turns both off.
        keysAndIconsSay(false)
        type("AV"); keysAndIconsSay(true)
        val next = CalculateViewModel(page.requireActivity().application)
        assertEquals(false to false, next.soundEnabled.value to next.vibrationEnabled.value)
        type("AV"); keysAndIconsSay(false)
    }

    @Test
    fun deleteRemovesWholeFunctionNamesAndKeepsTheCursor() {
        page = TestPages.mainTab("1")
        // One delete removes the whole "sin(" token, and "sin⁻¹(log(" takes two.
        type("S12+s"); shows("12+sin(", ""); type("<"); shows("12+", "")
        type("isg"); shows("12+sin⁻¹(log(", ""); type("<<"); shows("12+", "")
        type("<<"); shows("1", "")
        // "sin⁻¹(" is six characters, so cursor 4 sits inside the name; delete removes the whole
        // name and leaves the cursor at 0.
        type("Cis30)"); b.input.setSelection(4); b.input.performClick()
        type("<"); shows("30)", ""); assertEquals(0, b.input.selectionStart)
        // Cursor 3 in "123,456" follows the 3, which is deleted, giving 12456, shown as "12,456"
        // with the cursor at 2.
        type("C123456"); b.input.setSelection(3); b.input.performClick()
        type("<"); shows("12,456", ""); assertEquals(2, b.input.selectionStart)
        // Cursor 3 in "12.3456" follows the point, which is deleted, giving 123456, shown as
        // "123,456" with the cursor at 2.
        type("C12.3456"); b.input.setSelection(3); b.input.performClick()
        type("<"); shows("123,456", ""); assertEquals(2, b.input.selectionStart)
    }

    private fun eval(s: String, radians: Boolean = false) = Calculator.evaluate(s, radians)

    @Test
    fun evaluatorPrecedenceBracketsAndFunctions() {
        // The cases pin the grammar down: ^ is right-associative (2^3^2 = 2^9) and binds tighter
        // than unary minus; juxtaposition multiplies; - and ÷ are left-associative; ! applies
        // repeatedly (3!! = 6!); / is accepted; angles are in degrees unless radians is passed.
        mapOf("12+3×4" to 24.0, "2×3^2" to 18.0, "2^3^2" to 512.0, "-2^2" to -4.0, "2^-1" to 0.5, "(1+2)^2" to 9.0,
            "2(3+4)" to 14.0, "10-4-3" to 3.0, "8÷4÷2" to 1.0, "10%3" to 1.0, "5!" to 120.0, "3!!" to 720.0, "0!" to 1.0,
            "√9+1" to 4.0, "1/4" to 0.25, "sin(30)" to 0.5, "cos(60)" to 0.5, "tan(45)" to 1.0, "sin⁻¹(0.5)" to 30.0,
            "cos⁻¹(0)" to 90.0, "ln(e)" to 1.0, "log(100)" to 2.0, "2log(1000)" to 6.0, "exp(0)" to 1.0,
        ).forEach { (s, v) -> assertEquals(s, v, eval(s), 1e-9) }
        assertEquals(1.0, eval("sin(π÷2)", true), 1e-9)
        assertEquals(PI / 6, eval("sin⁻¹(0.5)", true), 1e-9)
        // toText rounds away floating noise: 0.1+0.2 prints as 0.3, sin(180) ≈ 1e-16 prints as 0,
        // and 1÷3 is cut to ten decimals.
        assertEquals("0.3", Calculator.toText(eval("0.1+0.2")))
        assertEquals("0", Calculator.toText(eval("sin(180)")))
        assertEquals("0.3333333333", Calculator.toText(eval("1÷3")))
        // The failures cover division and modulo by zero, unbalanced brackets, domain errors,
        // factorials of negative or non-integer values, and malformed numbers or operators.
        for (s in listOf("5÷0", "5%0", "(1+2", "1+2)", "1+", "√(0-1)", "ln(0)", "(0-1)!", "2.5!", "1..2", "sin(", "", "×2"))
            assertThrows(s, ArithmeticException::class.java) { eval(s) }
    }

    @Test
    fun formatterGroupsIntegerDigitsOnly() {
        // Only integer digit runs are grouped, numbers inside functions included; decimals,
        // function names and symbols pass through unchanged.
        assertEquals("1,234,567.891+log(10,000)", ExpressionFormatter.format("1234567.891+log(10000)", ".", ","))
        // Separators already present are dropped and regrouped, so "12,34" becomes "1,234".
        assertEquals("1,234×sin⁻¹(0.12345)", ExpressionFormatter.format("12,34×sin⁻¹(0.12345)", ".", ","))
        // With the separators swapped, the comma is the decimal mark and the point groups
        // thousands.
        assertEquals("1.234,5", ExpressionFormatter.format("1234,5", ",", "."))
    }
}
