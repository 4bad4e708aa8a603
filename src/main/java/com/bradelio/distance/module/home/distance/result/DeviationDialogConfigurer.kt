/*
 * Sets up a CommonBindDialog with the deviation-tips layout, a side margin of 20 and
 * DeviationTipsInitializer as its content setup.
 */
package com.bradelio.distance.module.home.distance.result

import com.bradelio.distance.R
import com.rainy.dialog.CommonBindDialog

val DeviationDialogConfigurer: (CommonBindDialog) -> Unit={
    it.layoutRes = R.layout.dialog_deviation_tips
    it.leftRightMargin = 20f
    it.initializer = DeviationTipsInitializer
}
