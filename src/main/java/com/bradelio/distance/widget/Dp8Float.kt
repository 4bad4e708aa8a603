/*
 * Supplies 8 dp as a Float by widening dpInt's Int, so it has no fraction.
 */
package com.bradelio.distance.widget

import android.content.Context
import util.DisplayUtil

internal class Dp8Float(private val context: Context) : Function0<Float> {
    override fun invoke(): Float {
        return DisplayUtil.dpInt(context, 8).toFloat()
    }
}
