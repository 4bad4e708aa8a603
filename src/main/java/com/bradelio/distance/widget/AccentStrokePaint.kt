/*
 * Supplies a new anti-aliased blue Paint on every invocation.
 */
package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import util.DisplayUtil

internal class AccentStrokePaint(private val context: Context) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            color = Color.parseColor("#004AFF")
            isAntiAlias = true
            style = Paint.Style.FILL
            // The style is FILL, but drawLine still strokes with this 1 dp width.
            strokeWidth = DisplayUtil.dpInt(context, 1).toFloat()
        }
    }
}
