package com.bradelio.distance.widget

// Offset from the vertical centre to the text baseline of the ruler's text paint.
internal class RulerTextBaselineOffset(private val view: RulerView) : Function0<Float> {
    override fun invoke(): Float {
        val metrics = view.textPaint.fontMetrics
        // For example, with top -12 and bottom 4 this gives 16/2 - 4 = 4, added to the centre y.
        return (metrics.bottom - metrics.top) / 2 - metrics.bottom
    }
}
