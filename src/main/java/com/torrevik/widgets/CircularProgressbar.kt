package com.torrevik.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import com.torrevik.R.styleable as Styleables
import androidx.core.content.ContextCompat
import com.torrevik.R

/**
 * A progress bar that represents the progress by filling a circle
 */
class CircularProgressbar : ProgressBar {

    /**
     * Stroke width in pixels; no drawing code in this class reads it.
     */
    companion object {
        const val DEFAULT_STROKE_WIDTH = 8
    }

    private lateinit var progressPaint: Paint
    private lateinit var secondaryPaint: Paint

    private var arcBounds: RectF? = null

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both colours fall back to torrevik_sky, so a view with neither attribute set draws both
        // layers in one colour.
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.CircularProgressbar)
        val primaryColor = ContextCompat
            .getColor(context, typedArray.getResourceId(R.styleable.CircularProgressbar_primaryColor,
                R.color.torrevik_sky))
        val secondaryColor = ContextCompat
            .getColor(context, typedArray.getResourceId(R.styleable.CircularProgressbar_secondaryColor,
                R.color.torrevik_sky))

        typedArray.recycle()

        progressPaint = Paint().apply {
            isAntiAlias = true
            color = primaryColor
        }
        secondaryPaint = Paint().apply {
            isAntiAlias = true
            color = secondaryColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Bounds are built on the first draw, once width and height are known, and rebuilt when the
        // size changes; they span the whole view, so a non-square view draws an oval.
        if (arcBounds == null || arcBounds!!.width() != width.toFloat() || arcBounds!!.height() != height.toFloat()) {
            arcBounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        }

        // Turns progress into a sweep angle, e.g. progress 25 of max 100 gives 90 degrees.
        val sweepAngle = (progress / max.toFloat()) * 360

        // The full background disc is drawn first so the progress wedge paints over it.
        canvas.drawArc(arcBounds!!, 0F, 360F, true, secondaryPaint)
        // 270 degrees is twelve o'clock, so the wedge grows clockwise from the top; useCenter
        // makes it a filled sector.
        canvas.drawArc(arcBounds!!, 270F, sweepAngle, true, progressPaint)
    }
}
