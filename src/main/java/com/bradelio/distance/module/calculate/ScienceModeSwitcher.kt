package com.bradelio.distance.module.calculate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Launched by the deg/rad key after the angle unit flipped: the live result is worked out again in the new unit. */
class ScienceModeSwitcher(val fragment: CalculateFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val text = withContext(Dispatchers.Main) { fragment.binding.input.text.toString() }
        val result = fragment.liveResult(text)
        withContext(Dispatchers.Main) { fragment.binding.resultDisplay.text = result }
    }
}
