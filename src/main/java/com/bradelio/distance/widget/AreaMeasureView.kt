/*
 * Edits and draws a polygon over a background view for area measurement. Taps count on ACTION_UP.
 * In edit mode a tap appends a point, or a copy of the first point to close the shape. Otherwise
 * the nearest segment within lineTouchSlop becomes selectedToMeasureLineIndex and the listener is
 * told. Labels and scale are set from outside. computeArea uses the shoelace sum times scale
 * squared, and saveTo renders background plus overlay to a PNG.
 */
package com.bradelio.distance.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max

/**
 * Points joined in order: line i runs from points[i] to points[i + 1] and carries labels[i]. In
 * edit mode taps add points; otherwise a tap near a line selects it as the measured line.
 */
class AreaMeasureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface AreaMeasureListener {
        fun onEditModeChanged(edit: Boolean)
        fun onMeasureLineSelected()
    }

    val points = mutableListOf<PointF>()
    /**
     * labels[i] belongs to line i. onDraw draws only the first min(labels.size, points.size - 1),
     * so extra labels are ignored and lines without one stay bare.
     */
    val labels: MutableList<String> = mutableListOf()

    // Real units per view pixel; 0 until a line's length is entered.
    var scale = 0f
    /**
     * -1 means no line is selected. Any other value i names the line from points[i] to points[i +
     * 1].
     */
    var selectedToMeasureLineIndex = -1
    private var editMode = false

    private var listener: AreaMeasureListener? = null
    private val linePaint = GreenStrokePaint(context)()
    private val fillPaint = TranslucentFillPaint(context)()
    private val selectedPaint = AccentStrokePaint(context)().apply { strokeWidth = Dp1Float(context)() * 3 }
    private val whiteTextPaint = CenteredWhiteTextPaint(context)()
    private val blackTextPaint = BlackTextPaint(context)()
    private val pointRadius = Dp5Supplier(context)().toFloat()
    private val roundRadius = Dp8Float(context)()
    private val labelPadding = Dp16Supplier(context)()
    private val labelHeight = Dp17Supplier(context)()
    private val labelMinWidth = Dp50Supplier(context)()
    private val lineTouchSlop = Dp22Supplier(context)()
    private val closeTouchSlop = Dp25Supplier(context)()

    fun setAreaMeasureListener(listener: AreaMeasureListener?) {
        this.listener = listener
    }

    fun toggleEditMode() {
        editMode = !editMode
        listener?.onEditModeChanged(editMode)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lifting counts as a tap. Returning true for every event keeps the
        // gesture coming, so the ACTION_UP arrives.
        if (event.action == MotionEvent.ACTION_UP) onTap(event.x, event.y)
        return true
    }

    private fun onTap(x: Float, y: Float) {
        if (editMode) {
            // A tap near the first point closes the shape with a copy of it, so that line can be measured too.
            val first = points.firstOrNull()
            points.add(
                if (first != null && points.size > 2 && hypot(x - first.x, y - first.y) < closeTouchSlop) {
                    PointF(first.x, first.y)
                } else PointF(x, y)
            )
            invalidate()
            return
        }
        // Finds the line index whose segment lies nearest the tap. With fewer than two points the
        // range is empty and the tap is ignored.
        val line = (0 until points.size - 1).minByOrNull { distanceToLine(x, y, points[it], points[it + 1]) } ?: return
        // The nearest line must still lie within lineTouchSlop, or nothing changes.
        if (distanceToLine(x, y, points[line], points[line + 1]) > lineTouchSlop) return
        selectedToMeasureLineIndex = line
        invalidate()
        listener?.onMeasureLineSelected()
    }

    private fun distanceToLine(x: Float, y: Float, a: PointF, b: PointF): Float {
        val dx = b.x - a.x
        val dy = b.y - a.y
        val lengthSquared = dx * dx + dy * dy
        // t is the tap's projection onto the segment as a fraction of its length, clamped to 0..1
        // so taps past an end measure to that end. For a=(0,0), b=(10,0) and a tap at (15,5), t is
        // 1.5, clamped to 1, and the distance is hypot(5,5) ≈ 7.07. A zero-length segment measures
        // to a.
        val t = if (lengthSquared == 0f) 0f else (((x - a.x) * dx + (y - a.y) * dy) / lengthSquared).coerceIn(0f, 1f)
        return hypot(x - a.x - t * dx, y - a.y - t * dy)
    }

    /** Shoelace area of the closed polygon, in the entered unit squared. */
    fun computeArea(): Float {
        var sum = 0f
        for (i in points.indices) {
            val p = points[i]
            // Wraps to point 0 after the last point. When the shape was closed with a copy of the
            // first point, that pair adds 0, so the outline is counted once.
            val q = points[(i + 1) % points.size]
            sum += p.x * q.y - q.x * p.y
        }
        // For (0,0),(10,0),(10,10),(0,10) plus the closing copy, sum is 200, so the area is 100
        // px², then times scale². It stays 0 while scale is 0.
        return abs(sum) / 2 * scale * scale
    }

    /** Writes the view, drawn over [background] (the photo beneath it), to a PNG file. */
    fun saveTo(path: String, background: View?) {
        // max(…, 1) keeps both sizes positive, since createBitmap rejects a zero width or height,
        // as before layout.
        val bitmap = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background is drawn first so the overlay lands on top. With no background, the new
        // bitmap stays transparent beneath.
        background?.draw(canvas)
        draw(canvas)
        // use closes the stream even when compress throws. PNG is lossless, so the 100 quality has
        // no effect.
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill needs three points. path.close joins the last point back to the first, whether
        // or not the user closed the shape.
        if (points.size > 2) {
            val path = Path()
            path.moveTo(points[0].x, points[0].y)
            points.drop(1).forEach { path.lineTo(it.x, it.y) }
            path.close()
            canvas.drawPath(path, fillPaint)
        }
        for (i in 0 until points.size - 1) {
            val paint = if (i == selectedToMeasureLineIndex) selectedPaint else linePaint
            canvas.drawLine(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y, paint)
        }
        points.forEach {
            // Each point is a roundRadius circle in the fill paint, then a pointRadius circle in
            // the line paint on top.
            canvas.drawCircle(it.x, it.y, roundRadius, fillPaint)
            canvas.drawCircle(it.x, it.y, pointRadius, linePaint)
        }
        for (i in 0 until minOf(labels.size, points.size - 1)) {
            val selected = i == selectedToMeasureLineIndex
            val textPaint = if (selected) whiteTextPaint else blackTextPaint
            val cx = (points[i].x + points[i + 1].x) / 2
            val cy = (points[i].y + points[i + 1].y) / 2
            // The box is the text width plus labelPadding, but never narrower than labelMinWidth.
            val halfWidth = max(textPaint.measureText(labels[i]) + labelPadding, labelMinWidth.toFloat()) / 2
            val rect = RectF(cx - halfWidth, cy - labelHeight / 2f, cx + halfWidth, cy + labelHeight / 2f)
            // The selected line's label is white on the accent colour, the others black on white.
            canvas.drawRoundRect(rect, roundRadius, roundRadius, if (selected) selectedPaint else whiteTextPaint)
            // ascent is negative and descent positive, so subtracting their mean moves the
            // baseline to put the text's vertical middle on cy.
            canvas.drawText(labels[i], cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        }
    }
}
