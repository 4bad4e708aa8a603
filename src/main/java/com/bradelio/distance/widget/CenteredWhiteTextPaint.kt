/*
 * Creates a new anti-aliased white Paint per call for 10 sp text, whose drawText x marks the
 * text's horizontal centre.
 */
package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import util.DisplayUtil

internal class CenteredWhiteTextPaint(private val context: Context) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = DisplayUtil.spFloat(context, 10)
            textAlign = Paint.Align.CENTER
        }
    }
}
