/*
 * Wires the confirm button of the deviation-tips dialog to a ResultDialogDismissListener that
 * wraps the dialog passed in, which may be null.
 */
package com.bradelio.distance.module.home.distance.result

import android.app.Dialog
import com.bradelio.distance.databinding.DialogDeviationTipsBinding

val DeviationTipsInitializer: (binding: DialogDeviationTipsBinding, pop: Dialog?) -> Unit = { binding, pop ->
    binding.confirm.setOnClickListener(ResultDialogDismissListener(pop))
}
