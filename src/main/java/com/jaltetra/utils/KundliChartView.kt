/*
 * Draws a square North Indian chart: the outer square, both diagonals and the inner diamond, then,
 * when data is set, each house's sign number with the planets standing in that sign below it.
 * setKundliData stores the data and invalidates, so onDraw runs again with it. onMeasure keeps the
 * view square so that the fractional centres in houseCentres land inside the houses the lines
 * form. All drawing happens on a canvas shifted inward by the stroke width and restored at the
 * end.
 */
package com.jaltetra.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.jaltetra.model.KundliData

/**
 * North Indian kundli chart. House 1 is the top diamond and the houses run anticlockwise; each house
 * shows its sign number and the planets standing in that sign (retrograde ones marked with "(R)").
 */
class KundliChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * While null, onDraw draws only the empty grid.
     */
    private var kundliData: KundliData? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#B8860B")
        // The stroke width in pixels also serves as the inset in onDraw, so the frame's outer
        // half-stroke stays inside the view.
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val signPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 10f * resources.displayMetrics.scaledDensity
    }
    private val planetPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = 11f * resources.displayMetrics.scaledDensity
    }

    // Centre of each house as a fraction of the chart side, houses 1 to 12.
    private val houseCentres = arrayOf(
        0.5f to 0.3f, 0.25f to 0.12f, 0.12f to 0.25f, 0.3f to 0.5f, 0.12f to 0.75f, 0.25f to 0.88f,
        0.5f to 0.7f, 0.75f to 0.88f, 0.88f to 0.75f, 0.7f to 0.5f, 0.88f to 0.25f, 0.75f to 0.12f
    )

    fun setKundliData(data: KundliData?) {
        kundliData = data
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets measuredWidth and measuredHeight from the specs first. When one of
        // them is 0 the larger one is used instead, so 400 by 0 becomes 400 by 400.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The chart is square, sized by the smaller side.
        val side = minOf(measuredWidth, measuredHeight).takeIf { it > 0 } ?: maxOf(measuredWidth, measuredHeight)
        setMeasuredDimension(side, side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // s is the chart side left after insetting both edges; for example, a 300 px view with a 4
        // px stroke gives s = 292. A view too small for that draws nothing.
        val inset = linePaint.strokeWidth
        val s = minOf(width, height) - 2 * inset
        if (s <= 0) return
        // Paired with restore at the end, so the translation does not carry over to later drawing
        // on the same canvas.
        canvas.save()
        canvas.translate(inset, inset)

        canvas.drawRect(0f, 0f, s, s, linePaint)
        canvas.drawLine(0f, 0f, s, s, linePaint)
        canvas.drawLine(s, 0f, 0f, s, linePaint)
        val diamond = Path().apply {
            moveTo(s / 2, 0f)
            lineTo(s, s / 2)
            lineTo(s / 2, s)
            lineTo(0f, s / 2)
            close()
        }
        canvas.drawPath(diamond, linePaint)

        val data = kundliData
        if (data != null) {
            val ascendant = data.ascendant
            for (house in 1..12) {
                val (fx, fy) = houseCentres[house - 1]
                val cx = fx * s
                val cy = fy * s
                // House 1 shows the ascendant and the signs count on from there, wrapping after
                // 12. With ascendant 11, house 3 gives (11 + 3 - 2) mod 12 + 1 = 1. Kotlin's mod
                // never returns a negative result, so ascendant 0 for house 1 gives (-1) mod 12 +
                // 1 = 12.
                val sign = (ascendant + house - 2).mod(12) + 1
                // The sign number sits one planet-line height above the house centre, and the
                // planet rows start just below it.
                canvas.drawText(sign.toString(), cx, cy - planetPaint.textSize, signPaint)
                // Planet.house carries the sign the planet stands in.
                val names = data.planets.filter { it.house == sign }
                    .map { if (it.isRetro) "${it.name}(R)" else it.name }
                // Planets go two to a row, with each row 1.1 text heights lower than the one
                // above. A house with no planets draws only its sign.
                names.chunked(2).forEachIndexed { row, pair ->
                    canvas.drawText(pair.joinToString(" "), cx, cy + row * planetPaint.textSize * 1.1f + planetPaint.textSize / 3, planetPaint)
                }
            }
        }
        canvas.restore()
    }
}
