// Replacement for the rainy dialog library's CommonBottomDialog: a DialogFragment at the bottom of the
// screen that inflates layoutRes through DataBindingUtil and hands (binding, dialog) to the initializer.
package com.rainy.dialog.buttom

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.rainy.dialog.closeIfRestored

class CommonBottomDialog<VB : ViewDataBinding> : DialogFragment() {
    var layoutRes = 0
    var initializer: ((VB, Dialog?) -> Unit)? = null
    var dialogTag: String? = null
    var windowDim = 0.5f
    var isDialogCancelable = true
    var isOutsideTouchable = true
    // Kept only: the layouts bring their own buttons.
    var positiveBtnHeight = 0f
    var positiveBtnMarginHeight = 0f
    var positiveBtnMarginWidth = 0f
    var positiveBtnGravity = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        closeIfRestored(layoutRes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = isDialogCancelable
        dialog?.setCanceledOnTouchOutside(isOutsideTouchable)
        val binding = DataBindingUtil.inflate<VB>(inflater, layoutRes, container, false)
        initializer?.invoke(binding, dialog)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(windowDim)
        }
    }
}
