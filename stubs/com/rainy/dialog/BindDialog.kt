// Replacement for the rainy dialog library's bindDialog DSL: G is the layout, F the initializer typed by
// the layout's binding, i(margin) and j(widthRatio) size it; k(fragment) shows it.
package com.rainy.dialog

import android.app.Dialog
import androidx.databinding.ViewDataBinding

class BindDialog<VB : ViewDataBinding> : CommonBindDialog() {
    var G: Int
        get() = layoutRes
        set(value) { layoutRes = value }

    @Suppress("UNCHECKED_CAST")
    var F: ((VB, Dialog?) -> Unit)?
        get() = initializer as ((VB, Dialog?) -> Unit)?
        set(value) { initializer = value }

    fun i(margin: Float) { leftRightMargin = margin }

    fun j(ratio: Float) { widthRatio = ratio }
}

fun <VB : ViewDataBinding> bindDialog(block: BindDialog<VB>.() -> Unit): BindDialog<VB> = BindDialog<VB>().apply(block)
