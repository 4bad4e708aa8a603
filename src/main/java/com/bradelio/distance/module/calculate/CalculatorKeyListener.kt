/*
 * Turns taps on calculator keys into edits of the expression field, toggles of the fragment's
 * angle-unit, inverse and shift modes, and changes to the persisted sound and vibration flags; for
 * dialogs it closes the dialog and runs its callback. Key handling reads and writes state held on
 * the fragment (inverseMode, radians, cursorAtEnd, the separators, the binding) and on its view
 * model, so the fragment passed as first must be the one whose view is second. Evaluation and the
 * unit change go to EqualsResultTask and ScienceModeSwitcher on Dispatchers.Default inside the
 * fragment's lifecycleScope, so they are cancelled when the fragment is destroyed.
 */
package com.bradelio.distance.module.calculate

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import animation.ViewAnimator
import calculator.ExpressionFormatter
import com.bradelio.distance.R
import com.rainy.dialog.SweetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.PreferenceHelper

/**
 * Kind 0 handles the keys of a [CalculateFragment] (first: the fragment, second: its root view);
 * any other kind handles a [SweetDialog] button (first: the wrapper, second: the dialog).
 */
class CalculatorKeyListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    /**
     * Dispatches on kind first and then on the clicked view's id; a view whose id matches no
     * branch still gets the press animation and possibly the haptic click, but changes nothing
     * else.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = first as CalculateFragment
                val rootView = second as View
                ViewAnimator.press(view, 0.95f)
                if (fragment.viewModel().vibrationEnabled.value == false) {
                    // API 31 (S) and later get the vibrator through
                    // VibratorManager.defaultVibrator; older releases use the deprecated
                    // VIBRATOR_SERVICE, which returns a Vibrator directly.
                    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vibratorManager =
                            fragment.requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        vibratorManager.defaultVibrator
                    } else {
                        @Suppress("DEPRECATION") fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    }

                    // On API 31 and later a predefined click effect is played; older releases get
                    // a fixed 50 ms pulse from the deprecated vibrate(long). Both paths do nothing
                    // on hardware without a vibrator.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (vibrator.hasVibrator())
                        //Vibration on click
                            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                    } else if (vibrator.hasVibrator()) {
                        //Vibration on click
                        vibrator.vibrate(50)
                    }
                }

                when (view.id) {
                    R.id.sinButton -> {
                        // inverseMode is flipped by the angleUnitButton branch below; while it is
                        // on, the trig keys insert the inverse form, e.g. "sin⁻¹(" instead of
                        // "sin(", always with the opening bracket appended.
                        val functionToInsert = if (!fragment.inverseMode)
                            "sin"
                        else
                            "sin⁻¹"
                        fragment.appendFunction(rootView, "$functionToInsert(")
                    }
                    R.id.cosButton -> {
                        val functionToInsert = if (!fragment.inverseMode)
                            "cos"
                        else
                            "cos⁻¹"
                        fragment.appendFunction(rootView, "$functionToInsert(")
                    }
                    R.id.tanButton -> {
                        val functionToInsert = if (!fragment.inverseMode)
                            "tan"
                        else
                            "tan⁻¹"
                        fragment.appendFunction(rootView, "$functionToInsert(")
                    }
                    R.id.lnButton -> fragment.appendFunction(rootView, "ln(")
                    R.id.logButton -> fragment.appendFunction(rootView, "log(")
                    R.id.equalButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("dengyu.mp3")
                        }
                        // The result is computed off the main thread; EqualsResultTask receives
                        // the fragment and the pressed view.
                        fragment.lifecycleScope.launch(Dispatchers.Default, block = EqualsResultTask(fragment, view))
                    }
                    R.id.moduloButton -> fragment.appendOperator(rootView, "%")
                    R.id.openingBracket -> fragment.appendFunction(rootView, "(")
                    R.id.closingBracket -> fragment.appendFunction(rootView, ")")

                    R.id.sqrtButton -> fragment.appendFunction(view, "√")
                    R.id.sqrButton -> fragment.appendOperator(view, "^")
                    R.id.factorialButton -> fragment.appendOperator(view, "!")
                    R.id.inverseButton -> fragment.appendFunction(view, "1/")
                    R.id.exponentialButton -> fragment.appendFunction(rootView, "e")
                    R.id.piButton -> fragment.appendFunction(rootView, "π")
                    R.id.addButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("jia.mp3")
                        }
                        fragment.appendOperator(view, "+")
                    }
                    R.id.subButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("jian.mp3")
                        }
                        fragment.appendOperator(view, "-")
                    }
                    R.id.mulButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("cheng.mp3")
                        }
                        fragment.appendOperator(view, "×")
                    }
                    R.id.divButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("chu.mp3")
                        }
                        fragment.appendOperator(view, "÷")
                    }
                    R.id.decompoButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("dian.mp3")
                        }
                        // The decimal key inserts fragment.decimalSeparator, the same value the
                        // delete branch compares against when it decides whether to discount
                        // grouping separators.
                        fragment.appendFunction(view, fragment.decimalSeparator)
                    }
                    R.id.zeroButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("0.mp3")
                        }
                        // Digit keys insert the button's own label text, so the inserted digit is
                        // whatever the layout shows on the key.
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.oneButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("1.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.twoButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("2.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.threeButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("3.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.fourButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("4.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.fiveButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("5.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.sixButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("6.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.sevenButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("7.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.eightButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("8.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.nineButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("9.mp3")
                        }
                        fragment.appendFunction(view, (view as Button).text as String)
                    }
                    R.id.deleteButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("shanchu.mp3")
                        }
                        // pressKey and the sound run before the early return below, so delete on
                        // an empty field still gives key feedback.
                        fragment.pressKey(view)

                        // When cursorAtEnd is set, the field's length is used instead of
                        // selectionStart, so deletion acts at the end of the text wherever the
                        // selection sits.
                        val cursorPosition =
                            if (fragment.cursorAtEnd) fragment.binding.input.text.length
                            else fragment.binding.input.selectionStart
                        val inputLength = fragment.binding.input.text.length

                        // Nothing precedes the cursor, so there is nothing to delete and the field
                        // is left unchanged.
                        if (cursorPosition == 0 || inputLength == 0) {
                            return
                        }

                        // A function name with its bracket is removed as one unit when it sits
                        // directly before the cursor, e.g. "12+sin(" with the cursor at 7 becomes
                        // "12+".
                        val functionOpenings = listOf("cos⁻¹(",
                        "sin⁻¹(",
                        "tan⁻¹(",
                        "cos(",
                        "sin(",
                        "tan(",
                        "ln(",
                        "log(",
                        "exp(")
                        // startWith collects the new, still unformatted text; index counts the
                        // characters removed beyond the single one the final cursor arithmetic
                        // already subtracts.
                        var startWith = ""
                        var index = 0
                        var functionFound = false
                        for (openingsFunction in functionOpenings) {
                            if (fragment.binding.input.text.subSequence(0, cursorPosition).toString()
                                    .endsWith(openingsFunction)
                            ) {
                                startWith = ""

                                val before: CharSequence =
                                    fragment.binding.input.text.subSequence(0, cursorPosition - openingsFunction.length)

                                val after: CharSequence =
                                    fragment.binding.input.text.subSequence(cursorPosition, inputLength)

                                startWith += before
                                startWith += after

                                // For "sin(" index is 3, so with cursor 7 and a formatter that
                                // keeps the length, the cursor ends at 7 - 1 + 0 - 3 = 3, right
                                // after "12+".
                                index = openingsFunction.length - 1
                                functionFound = true
                                break
                            }
                        }

                        if (!functionFound) { // no function name right before the cursor
                            // Grouping separators before the cursor are stripped before the last
                            // character is dropped, so the deleted character is never a grouping
                            // separator, and index records how many separators were stripped. E.g.
                            // "1,234" with separator "," and cursor 5 gives beforeCursor "1234",
                            // index 1 and startWith "123"; the text after the cursor keeps its
                            // separators, since the formatter regroups everything.
                            val beforeCursor = fragment.binding.input.text.subSequence(0, cursorPosition).toString().replace(fragment.groupingSeparator, "")
                            index = fragment.binding.input.text.subSequence(0, cursorPosition).toString().length - beforeCursor.length
                            val before: CharSequence =
                                beforeCursor.subSequence(0, beforeCursor.length - 1)
                            val after: CharSequence =
                                fragment.binding.input.text.subSequence(cursorPosition, inputLength)
                            startWith = ""
                            startWith += before
                            startWith += after
                        }
                        // Whether the deleted char is the decimal separator
                        var skipFormatting = false
                        // The character at cursorPosition - 1 in the original text is the one
                        // being removed; function deletions never take this path.
                        if (!functionFound && fragment.binding.input.text[cursorPosition - 1] == fragment.decimalSeparator[0]) {
                            skipFormatting = true
                        }

                        // Number of group separators added in front of the cursor
                        var groupSeparatorsToAdd = 0

                        // Deleting a decimal separator joins the fractional digits to the integer
                        // part, and the formatter may then insert grouping separators among the
                        // digits after the cursor; those are subtracted from diff so the cursor
                        // does not move past them. E.g. "1.2345" with the cursor after "." has 4
                        // following digits, so 4 / 3 = 1 separator is discounted.
                        if (skipFormatting) {
                            // Count the digits after the cursor
                            val text = fragment.binding.input.text
                            var i = cursorPosition
                            var digitsAfterCursor = 0
                            while (i < text.length && text[i].isDigit()) {
                                digitsAfterCursor++
                                i++
                            }
                            // Compute how many separators have to be added in front of the cursor
                            if (digitsAfterCursor > 3) {
                                groupSeparatorsToAdd = digitsAfterCursor / 3
                            }
                        }
                        // ExpressionFormatter.format regroups the whole text; diff is how many
                        // characters it added, used to shift the cursor by the same amount.
                        var formattedText = ExpressionFormatter.format(
                            startWith,
                            fragment.decimalSeparator,
                            fragment.groupingSeparator
                        )
                        var diff = formattedText.length - startWith.length

                        diff -= groupSeparatorsToAdd
                        // A negative diff, from separators the formatter dropped, is clamped to 0,
                        // and the final position is clamped at 0 too, so setSelection never gets a
                        // negative index.
                        if (diff < 0) {
                            diff = 0
                        }
                        fragment.binding.input.setText(formattedText)
                        // New cursor = old position - 1 removed character + characters the
                        // formatter added - the extra characters removed (index).
                        fragment.binding.input.setSelection((cursorPosition - 1 + diff - index).coerceAtLeast(0))
                    }
                    R.id.scientificButton -> {
                        fragment.pressKey(view)
                        // The degree button's label is chosen from radians before the flag is
                        // flipped, and the flip happens before ScienceModeSwitcher is launched, so
                        // the task sees the new unit.
                        if (fragment.radians) {
                            fragment.binding.incuScienceLayout.degreeButton.text = fragment.getString(R.string.rad)
                        } else {
                            fragment.binding.incuScienceLayout.degreeButton.text = fragment.getString(R.string.deg)
                        }
                        fragment.radians = !fragment.radians

                        // The live result is worked out again in the new unit on Dispatchers.Default.
                        fragment.lifecycleScope.launch(Dispatchers.Default, block = ScienceModeSwitcher(fragment))
                    }
                    // The view model seeds shiftEnabled with false; a null value here would throw
                    // at !!.
                    R.id.shift -> fragment.viewModel().shiftEnabled.value!!.let { fragment.viewModel().shiftEnabled.value = !it }
                    R.id.angleUnitButton -> {
                        fragment.pressKey(view)
                        // Flips inverseMode and relabels the three trig keys to match, so the
                        // labels stay in step with what the sin, cos and tan branches insert.
                        if (!fragment.inverseMode) {
                            fragment.inverseMode = true
                            fragment.binding.incuScienceLayout.sineButton.setText(R.string.arcsine)
                            fragment.binding.incuScienceLayout.cosineButton.setText(R.string.arcosine)
                            fragment.binding.incuScienceLayout.tangentButton.setText(R.string.arctangent)
                        } else {
                            fragment.inverseMode = false
                            fragment.binding.incuScienceLayout.sineButton.setText(R.string.sine)
                            fragment.binding.incuScienceLayout.cosineButton.setText(R.string.cosine)
                            fragment.binding.incuScienceLayout.tangentButton.setText(R.string.tangent)
                        }
                    }

                    R.id.clearButton -> {
                        if (fragment.viewModel().soundEnabled.value != true) {
                            fragment.eHelper?.play("clear.mp3")
                        }
                        fragment.pressKey(view)
                        fragment.binding.input.setText("")
                        fragment.binding.resultDisplay.text = ""
                    }
                    R.id.vibration -> {
                        // Each flag is written to preferences under the same key the view model
                        // reads when it is created ("isv" here, "isa" for sound), then mirrored
                        // into the LiveData, so a new view model starts with the same choice.
                        if (fragment.viewModel().vibrationEnabled.value == true) {
                            PreferenceHelper.setBoolean(fragment, "isv", false)
                            fragment.viewModel().vibrationEnabled.value = (false)
                        } else {
                            PreferenceHelper.setBoolean(fragment, "isv", true)
                            fragment.viewModel().vibrationEnabled.value = (true)
                        }
                    }
                    R.id.sound -> {
                        if (fragment.viewModel().soundEnabled.value == true) {
                            PreferenceHelper.setBoolean(fragment, "isa", false)
                            fragment.viewModel().soundEnabled.value = (false)

                        } else {
                            PreferenceHelper.setBoolean(fragment, "isa", true)
                            fragment.viewModel().soundEnabled.value = (true)

                        }
                    }
                }
            }
            else -> {
                // For dialog buttons, the dialog is dismissed first when h holds true, then i is
                // invoked; a null i is skipped.
                val wrapper = first as SweetDialog.a
                val fragmentDialog = second as SweetDialog
                if (wrapper.h) {
                    fragmentDialog.dialog?.dismiss()
                }

                wrapper.i?.invoke()
            }
        }
    }
}
