/*
 * Dismisses the given dialog on click; with a null dialog, nothing happens.
 */
package com.bradelio.distance.module.home.area

import android.app.Dialog
import android.view.View

// 取消：只关闭对话框
class DialogDismissListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}
