package com.bradelio.distance.module.home.distance.result

import android.app.Dialog
import android.view.View

/**
 * Closes the given dialog, if any.
 */
class ResultDialogDismissListener(private val dialog: Dialog?) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog?.dismiss()
    }
}
