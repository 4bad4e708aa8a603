/*
 * Creates a new anti-aliased black Paint per call for 10 sp text, centred horizontally on the x
 * passed to drawText.
 */
package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import util.DisplayUtil

internal class BlackTextPaint(private val context: Context) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            color = Color.BLACK
            isAntiAlias = true
            textSize = DisplayUtil.spFloat(context, 10)
            textAlign = Paint.Align.CENTER
        }
    }
}
