/*
 * Draws five coloured arcs and then a needle with a hub. Each arc has its own sweep, and each
 * starts where the previous one ended, beginning at the left end. Every setter stores its value
 * and invalidates, so the gauge redraws with the new values.
 */
package com.jaltetra.utils.speedMeter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Half-circle gauge made of five coloured segments laid end to end from the left, with a needle
 * turned clockwise from the left end by rotateDegree (0 to 180).
 */
class GaugeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sweeps are in degrees, indexed 0 to 4 to match segmentColors, and start at 0, so unset
     * segments draw nothing. They are not clamped, so their total decides how much of the half
     * circle is covered; 36 each fills it exactly.
     */
    private val sweepAngles = FloatArray(5)
    private var rotateDegree = 0f

    private val segmentColors = intArrayOf(
        Color.parseColor("#E53935"), Color.parseColor("#FB8C00"), Color.parseColor("#FDD835"),
        Color.parseColor("#7CB342"), Color.parseColor("#2E7D32")
    )
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 18f * resources.displayMetrics.density
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 4f * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }
    private val arcBounds = RectF()

    fun setSweepAngleFirstChart(angle: Float) = setSweep(0, angle)
    fun setSweepAngleSecondChart(angle: Float) = setSweep(1, angle)
    fun setSweepAngleThirdChart(angle: Float) = setSweep(2, angle)
    fun setSweepAngleForthChart(angle: Float) = setSweep(3, angle)
    fun setSweepAngleFifthChart(angle: Float) = setSweep(4, angle)

    fun setRotateDegree(degree: Float) {
        // A value outside the half circle is pinned to its end; for example, 200 becomes 180.
        rotateDegree = degree.coerceIn(0f, 180f)
        invalidate()
    }

    private fun setSweep(index: Int, angle: Float) {
        sweepAngles[index] = angle
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Pulling the radius and centre in by half the stroke keeps the thick arc inside the view.
        val half = arcPaint.strokeWidth / 2
        // The arc's centre sits on the bottom edge; the radius fits both the width and the height.
        val radius = minOf(width / 2f, height.toFloat()) - half
        if (radius <= 0) return
        val cx = width / 2f
        val cy = height - half
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

        // Canvas angles run clockwise from the positive x axis, with y pointing down, so 180 is
        // the left end and positive sweeps go over the top towards the right.
        var start = 180f
        for (i in sweepAngles.indices) {
            arcPaint.color = segmentColors[i]
            canvas.drawArc(arcBounds, start, sweepAngles[i], false, arcPaint)
            start += sweepAngles[i]
        }

        // Uses the same angle frame as the arcs. rotateDegree 90 gives 270°, where cos is 0 and
        // sin is -1, so the needle points straight up; 180 gives 360° and points right.
        val needle = Math.toRadians((180f + rotateDegree).toDouble())
        // The needle stops one stroke width short of the radius, so its tip stays inside the
        // coloured band.
        val length = radius - arcPaint.strokeWidth
        canvas.drawLine(cx, cy, cx + (length * Math.cos(needle)).toFloat(), cy + (length * Math.sin(needle)).toFloat(), needlePaint)
        // The hub's radius is twice the needle's width, and it is drawn with the needle's paint.
        canvas.drawCircle(cx, cy, needlePaint.strokeWidth * 2, needlePaint)
    }
}
