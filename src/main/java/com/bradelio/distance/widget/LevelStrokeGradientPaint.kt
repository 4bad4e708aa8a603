/*
 * Builds a round-capped stroke Paint for the LevelMeasureView, shaded by a LinearGradient from its
 * top-left corner to its measured width and height.
 */
package com.bradelio.distance.widget

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

internal class LevelStrokeGradientPaint(private val view: LevelMeasureView) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            // Both stops share one colour, so strokes look solid; no stroke width is set here, so
            // Paint's default applies unless a caller changes it.
            shader = LinearGradient(
                0f,
                0f,
                view.measuredWidth.toFloat(),
                view.measuredHeight.toFloat(),
                Color.parseColor("#004AFF"),
                Color.parseColor("#004AFF"),
                Shader.TileMode.CLAMP
            )
        }
    }
}
