/*
 * Creates a new anti-aliased fill Paint per call, using GreenStrokePaint's RGB with alpha 0x5A of
 * 0xFF, so shapes beneath show through.
 */
package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import util.DisplayUtil

internal class TranslucentFillPaint(private val context: Context) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            color = Color.parseColor("#5A55A668")
            style = Paint.Style.FILL
            isAntiAlias = true
            strokeWidth = DisplayUtil.dpInt(context, 1).toFloat()
        }
    }
}
