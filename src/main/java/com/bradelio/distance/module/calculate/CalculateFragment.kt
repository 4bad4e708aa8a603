package com.bradelio.distance.module.calculate

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import calculator.Calculator
import calculator.ExpressionFormatter
import com.bradelio.distance.databinding.FragmentCalculateBinding
import com.bradelio.distance.module.base.MYBaseFragment
import java.text.DecimalFormatSymbols
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The calculator tab. Its keys go through one [CalculatorKeyListener]; the result display follows the input as
 * it is typed, and equals ([EqualsResultTask]) puts the result in both.
 */
class CalculateFragment : MYBaseFragment<FragmentCalculateBinding, CalculateViewModel>() {
    private val mViewModel: CalculateViewModel by koinViewModel()

    /** sin, cos and tan keys insert their ⁻¹ forms. */
    var inverseMode = false
    var radians = false

    /** Keys act at the end of the input; false once the user puts the cursor elsewhere. */
    var cursorAtEnd = true
    val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
    val groupingSeparator = DecimalFormatSymbols.getInstance().groupingSeparator.toString()

    /** An [InputUpdateTask] posted by equals is still to act; any key cancels it. */
    var pending = false

    /** The input that equals last evaluated. */
    var lastValue = ""
    var eHelper: SoundEffectHelper? = null

    fun viewModel() = mViewModel

    public override val binding: FragmentCalculateBinding get() = mViewBinding

    override fun getViewModel() = mViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        eHelper = SoundEffectHelper(requireContext().applicationContext)

        binding.page = this
        binding.viewModel = mViewModel
        binding.lifecycleOwner = this
        binding.onclickAll = CalculatorKeyListener(0, this, binding.root)
        binding.resultDisplay.setOnLongClickListener(ResultCopyListener(this))
        binding.input.showSoftInputOnFocus = false
        binding.input.requestFocus()
        binding.input.setOnClickListener { cursorAtEnd = binding.input.selectionStart >= binding.input.length() }
        binding.input.doAfterTextChanged { binding.resultDisplay.text = liveResult(it.toString()) }
    }

    /** Every key that edits the input or the mode cancels a pending [InputUpdateTask]. */
    fun pressKey(view: View) {
        pending = false
    }

    /** Inserts digits, functions, constants and brackets at the cursor. */
    fun appendFunction(view: View, s: String) = insert(view, s, false)

    /** Inserts an operator at the cursor; one typed right after another replaces it, save a minus after × ÷ ^ %. */
    fun appendOperator(view: View, s: String) {
        val text = binding.input.text
        val before = text.getOrNull(cursor() - 1)
        insert(view, s, before != null && before in OPERATORS && s in OPERATORS && !(s == "-" && before in "×÷^%"))
    }

    private fun cursor(): Int = if (cursorAtEnd) binding.input.length() else binding.input.selectionStart.coerceAtLeast(0)

    private fun insert(view: View, s: String, replacePrevious: Boolean) {
        pressKey(view)
        val text = binding.input.text.toString()
        val at = cursor()
        val head = text.substring(0, if (replacePrevious) at - 1 else at) + s
        val formatted = ExpressionFormatter.format(head + text.substring(at), decimalSeparator, groupingSeparator)
        // The cursor follows the inserted text: as many characters other than grouping separators before it.
        var left = head.count { it.toString() != groupingSeparator }
        var position = 0
        while (left > 0 && position < formatted.length) if (formatted[position++].toString() != groupingSeparator) left--
        binding.input.setText(formatted)
        binding.input.setSelection(position)
        cursorAtEnd = position == formatted.length
    }

    /** Evaluates [text] as shown (its separators) and formats the result the same way; throws when it can't. */
    fun calculate(text: String): String {
        val value = Calculator.evaluate(text.replace(groupingSeparator, "").replace(decimalSeparator, "."), radians)
        return ExpressionFormatter.format(Calculator.toText(value).replace(".", decimalSeparator), decimalSeparator, groupingSeparator)
    }

    /** The result shown while typing: empty for a plain number or an input that can't be evaluated yet. */
    fun liveResult(text: String): String =
        if (text.all { it.isDigit() || it.toString() == groupingSeparator || it.toString() == decimalSeparator }) ""
        else runCatching { calculate(text) }.getOrDefault("")

    companion object {
        const val OPERATORS = "+-×÷^%"
    }
}
