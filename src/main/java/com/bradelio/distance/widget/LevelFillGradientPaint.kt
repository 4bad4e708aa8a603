/*
 * Builds a fill Paint whose LinearGradient runs diagonally from the LevelMeasureView's top-left
 * corner to its measured width and height.
 */
package com.bradelio.distance.widget

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

internal class LevelFillGradientPaint(private val view: LevelMeasureView) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            // Both stops share one colour, so the fill looks solid; the sizes are read when
            // invoked, so a call before measuring gives a zero-length gradient.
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
