/*
 * Creates a new anti-aliased green Paint per call with a 1 dp stroke width; its style stays at
 * Paint's default, FILL.
 */
package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import util.DisplayUtil

internal class GreenStrokePaint(private val context: Context) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            color = Color.parseColor("#55A668")
            isAntiAlias = true
            strokeWidth = DisplayUtil.dpInt(context, 1).toFloat()
        }
    }
}
