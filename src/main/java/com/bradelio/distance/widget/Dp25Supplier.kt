/*
 * Supplies 25 dp as an Int via DisplayUtil.dpInt, recalculated on every invocation.
 */
package com.bradelio.distance.widget

import android.content.Context
import util.DisplayUtil

internal class Dp25Supplier(private val context: Context) : Function0<Int> {
    override fun invoke(): Int {
        return DisplayUtil.dpInt(context, 25)
    }
}
