/*
 * Supplies 1 dp as a Float by widening dpInt's Int, so it is whole.
 */
package com.bradelio.distance.widget

import android.content.Context
import util.DisplayUtil

internal class Dp1Float(private val context: Context) : Function0<Float> {
    override fun invoke(): Float {
        return DisplayUtil.dpInt(context, 1).toFloat()
    }
}
