/*
 * Draws a millimetre scale shifted by offset along the longer side, covering only the ticks in
 * view up to MAX_MM. Without a listener it is a still ruler starting at 0. Once a listener is set,
 * onSizeChanged centres value, drags shift offset, and the listener fires when the rounded cm
 * under the centre mark changes. The orientation is derived again from the current size on each
 * use.
 */
package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A millimetre ruler along the view's longer side: a tick each mm, longer each 5 and 10 mm, and
 * the number of each cm. Once a value-change listener is set it is also a picker: dragging scrolls
 * it, and [value] is the cm under the centre mark.
 */
class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val textPaint = BlackTextPaint(context)()
    private val linePaint = BlackTextPaint(context)().apply { strokeWidth = Dp1Float(context)() }
    private val markPaint = AccentStrokePaint(context)()
    private val pxPerMm = DpiPerMillimeter()
    private val shortTick = Dp16Supplier(context)().toFloat()
    private val midTick = Dp22Supplier(context)().toFloat()
    private val longTick = Dp25Supplier(context)().toFloat()
    private val numberCenter = longTick + Dp17Supplier(context)()
    private val baselineOffset = RulerTextBaselineOffset(this)
    private var listener: (() -> Unit)? = null
    private var offset = 0f
    private var lastTouch = 0f

    var value = 0
        private set

    private val vertical get() = height > width
    private val length get() = (if (vertical) height else width).toFloat()

    fun setOnValueChangeListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Runs only if a listener is already set, so it must be set before sizing for the picker
        // to start centred. For value 170, pxPerMm 10 and length 800, offset is 17000 − 400 =
        // 16600.
        if (listener != null) offset = value * 10 * pxPerMm - length / 2
    }

    override fun onDraw(canvas: Canvas) {
        // The visible whole-mm range is clamped to 0..MAX_MM. A negative offset, scrolled before
        // zero, leaves blank space ahead of 0.
        val last = minOf(MAX_MM, ((offset + length) / pxPerMm).toInt())
        for (mm in maxOf(0, (offset / pxPerMm).toInt())..last) {
            val p = mm * pxPerMm - offset
            line(canvas, p, if (mm % 10 == 0) longTick else if (mm % 5 == 0) midTick else shortTick, linePaint)
            if (mm % 10 != 0) continue
            val y = (if (vertical) p else numberCenter) + baselineOffset()
            canvas.drawText((mm / 10).toString(), if (vertical) numberCenter else p, y, textPaint)
        }
        // The centre mark spans the whole ruler across and is drawn only in picker mode.
        if (listener != null) line(canvas, length / 2, (if (vertical) width else height).toFloat(), markPaint)
    }

    private fun line(canvas: Canvas, p: Float, tick: Float, paint: Paint) {
        if (vertical) canvas.drawLine(0f, p, tick, p, paint) else canvas.drawLine(p, 0f, p, tick, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a listener the ruler does not scroll, and View's default handling takes the
        // touch.
        val listener = listener ?: return super.onTouchEvent(event)
        val at = if (vertical) event.y else event.x
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            // Dragging forward moves the scale back by the same distance. The clamp keeps the
            // centre mark between 0 and MAX_MM.
            offset = (offset + lastTouch - at).coerceIn(-length / 2, MAX_MM * pxPerMm - length / 2)
            // Takes the centimetre under the centre. For example, offset 16600, length 800 and
            // pxPerMm 10 give (16600 + 400) / 10 / 10 = 170.
            val cm = ((offset + length / 2) / pxPerMm / 10).roundToInt()
            if (cm != value) {
                value = cm
                listener()
            }
            invalidate()
        }
        // Updated on every event, DOWN included, so the first MOVE is measured from where the
        // finger landed.
        lastTouch = at
        return true
    }

    companion object {
        /**
         * 3000 mm caps the scale and the picked value at 300 cm.
         */
        private const val MAX_MM = 3000
    }
}
