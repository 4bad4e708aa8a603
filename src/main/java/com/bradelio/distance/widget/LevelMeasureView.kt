package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

/**
 * Bubble level: a ring, and a bubble moved from its centre across by [pitch] and up by [roll]
 * (a bubble rises to the high side).
 */
class LevelMeasureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val fillPaint by lazy(LevelFillGradientPaint(this))
    private val strokePaint by lazy(LevelStrokeGradientPaint(this))

    var pitch = 0
        private set
    var roll = 0
        private set

    fun setAngles(pitch: Int, roll: Int) {
        this.pitch = pitch
        this.roll = roll
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = min(cx, cy)
        strokePaint.strokeWidth = radius / RING_PARTS
        canvas.drawCircle(cx, cy, radius - strokePaint.strokeWidth / 2, strokePaint)
        val bubble = radius / BUBBLE_PARTS
        val reach = radius - strokePaint.strokeWidth - bubble
        var dx = pitch / FULL_TILT * reach
        var dy = -roll / FULL_TILT * reach
        val length = hypot(dx, dy)
        if (length > reach) {
            dx = dx * reach / length
            dy = dy * reach / length
        }
        canvas.drawCircle(cx + dx, cy + dy, bubble, fillPaint)
    }

    companion object {
        /** A 90° tilt on one axis puts the bubble on the ring. */
        private const val FULL_TILT = 90f
        private const val RING_PARTS = 20f
        private const val BUBBLE_PARTS = 5f
    }
}
