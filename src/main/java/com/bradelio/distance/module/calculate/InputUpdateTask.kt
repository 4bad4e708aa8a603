/*
 * Runnable that applies a deferred update to the calculator input field, but only while the
 * fragment's pending flag is set; it clears that flag so later runs do nothing.
 */
package com.bradelio.distance.module.calculate

import android.widget.ScrollView

class InputUpdateTask(
    val fragment: CalculateFragment,
    val clear: Boolean,
    val value: String
): Runnable {
    override fun run() {
        if (fragment.pending) {
            if (clear) {
                fragment.mViewBinding.input.setText("")
            } else {
                fragment.mViewBinding.input.setSelection(fragment.mViewBinding.input.text.length)
                // 滚动到最右侧
                fragment.mViewBinding.inputHorizontalScrollView.fullScroll(ScrollView.FOCUS_RIGHT)
            }
            fragment.pending = false
        }
    }
}
