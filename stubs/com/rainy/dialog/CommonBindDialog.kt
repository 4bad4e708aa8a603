// Replacement for the rainy dialog library's CommonBindDialog: a DialogFragment that inflates layoutRes
// through DataBindingUtil, hands (binding, dialog) to the initializer and sizes its window.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

open class CommonBindDialog : DialogFragment() {
    var layoutRes = 0
    /** Margin on each side, in dp. */
    var leftRightMargin = 0f
    /** Part of the screen width the dialog takes before the margins. */
    var widthRatio = 1f
    /** Takes the binding of layoutRes (any binding type) and the dialog. */
    var initializer: ((Nothing, Dialog?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRestored(layoutRes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutRes, container, false)
        @Suppress("UNCHECKED_CAST")
        (initializer as ((ViewDataBinding, Dialog?) -> Unit)?)?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels * widthRatio - 2 * leftRightMargin * metrics.density
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shows the dialog over [fragment]. */
    fun k(fragment: Fragment) {
        show(fragment.childFragmentManager, javaClass.simpleName)
    }
}

/** Restored after recreation, a dialog has lost its layout and initializer (they are not saved): it closes. */
internal fun DialogFragment.closeIfRestored(layoutRes: Int) {
    if (layoutRes == 0) {
        showsDialog = false
        dismissAllowingStateLoss()
    }
}
