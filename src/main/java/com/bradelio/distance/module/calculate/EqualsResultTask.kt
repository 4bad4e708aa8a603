package com.bradelio.distance.module.calculate

import android.view.View
import com.bradelio.distance.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The equals key, launched off the main thread: evaluates the input and shows the result in the result
 * display and the input, or the error text when the input can't be evaluated.
 */
class EqualsResultTask(val fragment: CalculateFragment, val view: View) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val text = withContext(Dispatchers.Main) { fragment.binding.input.text.toString() }
        if (text.isEmpty()) return
        val result = runCatching { fragment.calculate(text) }.getOrNull()
        withContext(Dispatchers.Main) {
            if (result == null) {
                fragment.binding.resultDisplay.setText(R.string.calc_error)
            } else {
                fragment.lastValue = text
                fragment.pending = true
                fragment.binding.input.setText(result)
                fragment.binding.resultDisplay.text = result
                // Run once the new text is laid out: cursor to the end and scrolled there.
                view.post(InputUpdateTask(fragment, false, result))
            }
        }
    }
}
