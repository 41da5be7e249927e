/*
 * Draws a horizontal bar split into up to three colored segments (spend, goals and the unallocated
 * remainder) sized from a TriColorData. Three tinted child views are added once in init and are
 * always addressed by index 0, 1 and 2. Setting triColorData requests a layout. onMeasure then
 * sizes each child from the percentages with minimum widths and gaps, and onLayout places the
 * non-empty segments left to right.
 */
package com.torrevik.jalvotor.tab.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.common.rxutils.fromPercent
import com.torrevik.R
import kotlin.math.max

/**
 * Tricolor progress bar shows
 * - Spent percentage (cobalt)
 * - Goals contribution (sky)
 * - Unallocated remainder (lumin 90)
 */
class JalvotorTriColorProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The checks run when the object is built, so the bar never sees a negative percentage or a
     * sum over 100; a breach throws IllegalArgumentException.
     */
    data class TriColorData(val spendPercentage: Int = 0, val goalsPercentage: Int = 0) {
        init {
            require(spendPercentage >= 0)
            require(goalsPercentage >= 0)
            require(spendPercentage + goalsPercentage <= 100) {
                "Spend and Goals percentage cannot exceed 100%."
            }
        }
    }

    private val barHeight: Int = context.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_margin)
    private val segmentHeight: Int = context.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_margin_small)
    private val segmentSpacing: Int = context.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_margin_mini)
    /**
     * Each segment with a share, and a non-empty remainder, is made at least this wide.
     */
    private val minSegmentWidth: Int = context.resources.getDimensionPixelOffset(com.torrevik.R.dimen.default_margin_small)

    var triColorData: TriColorData = TriColorData()
        set(value) {
            field = value
            requestLayout()
        }

    init {
        addView(createSegment(context, ContextCompat.getColor(context, com.torrevik.R.color.torrevik_cobalt)))
        addView(createSegment(context, ContextCompat.getColor(context, com.torrevik.R.color.torrevik_sky)))
        addView(createSegment(context, ContextCompat.getColor(context, com.torrevik.R.color.torrevik_lumin_90)))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // super.onLayout places every child at its FrameLayout position; the code below moves only
        // segments that have a share, while a 0% segment keeps the zero width from onMeasure and
        // draws nothing.
        var nextLeft = paddingLeft

        if (triColorData.spendPercentage > 0) {
            val child = getChildAt(0)
            val childRight = nextLeft + child.width
            // Segments sit segmentSpacing below the top and are separated by a segmentSpacing gap.
            child.layout(nextLeft, segmentSpacing, childRight, child.height + segmentSpacing)
            nextLeft = childRight + segmentSpacing
        }

        if (triColorData.goalsPercentage > 0) {
            val child = getChildAt(1)
            val childRight = nextLeft + child.width
            child.layout(nextLeft, segmentSpacing, childRight, child.height + segmentSpacing)
            nextLeft = childRight + segmentSpacing
        }

        if (triColorData.spendPercentage + triColorData.goalsPercentage < 100) {
            val child = getChildAt(2)
            child.layout(nextLeft, segmentSpacing, nextLeft + child.width, child.height + segmentSpacing)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The index-based code needs exactly the three segments from init; any other child count
        // throws here.
        require(childCount == 3)

        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Gaps are subtracted first; e.g. a 300 px width with no padding, 4 px spacing and spend
        // 30, goals 60 has two gaps, leaving 292 px.
        val availableSpace = measuredWidth - paddingLeft - paddingRight - getDividerCount() * segmentSpacing

        var (spendSegmentWidth, goalsSegmentWidth, unallocatedSegmentWidth) = computeSegmentWidths(availableSpace)

        // Allocated parts are shrunk in proportion to their percentages to free space for a minimum-width unallocated part.
        if (!isFullyAllocated() && unallocatedSegmentWidth < minSegmentWidth) {
            // This runs when some part is unallocated and the remainder is below minSegmentWidth,
            // including a remainder of zero or less.
            val extraSpaceNeeded = minSegmentWidth - unallocatedSegmentWidth
            // Each allocated segment gives up extraSpaceNeeded scaled by its own percentage
            // through fromPercent; e.g. a 3 px remainder against an 8 px minimum needs 5 px.
            spendSegmentWidth -= (extraSpaceNeeded * triColorData.spendPercentage.fromPercent()).toInt()
            goalsSegmentWidth -= (extraSpaceNeeded * triColorData.goalsPercentage.fromPercent()).toInt()
            unallocatedSegmentWidth = minSegmentWidth
        }

        getChildAt(0).measure(
            MeasureSpec.makeMeasureSpec(spendSegmentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(segmentHeight, MeasureSpec.EXACTLY)
        )
        getChildAt(1).measure(
            MeasureSpec.makeMeasureSpec(goalsSegmentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(segmentHeight, MeasureSpec.EXACTLY)
        )
        getChildAt(2).measure(
            MeasureSpec.makeMeasureSpec(unallocatedSegmentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(segmentHeight, MeasureSpec.EXACTLY)
        )
        // Height is always barHeight, whatever heightMeasureSpec asks; width takes the spec's size
        // in any mode.
        setMeasuredDimension(measuredWidth, barHeight)
    }

    private fun hasAnyAllocation() = triColorData.spendPercentage > 0 || triColorData.goalsPercentage > 0
    private fun hasBothSegments() = triColorData.spendPercentage > 0 && triColorData.goalsPercentage > 0
    private fun isFullyAllocated() = triColorData.spendPercentage + triColorData.goalsPercentage >= 100
    /**
     * Under the TriColorData rules, 100 on one side means the other is 0, so only one segment
     * shows.
     */
    private fun hasFullSegment() = triColorData.spendPercentage == 100 || triColorData.goalsPercentage == 100

    /**
     * A non-zero share gets at least minSegmentWidth. When the sum is under 100, the remainder is
     * whatever is left and can fall below the minimum or below zero after shares are raised, which
     * onMeasure then corrects; a fully allocated bar gets 0.
     */
    private fun computeSegmentWidths(availableSpace: Int): Triple<Int, Int, Int> {
        var spendSegmentWidth = 0
        if (triColorData.spendPercentage.fromPercent() > 0) {
            val spendWidth = (availableSpace * triColorData.spendPercentage.fromPercent()).toInt()
            spendSegmentWidth = max(minSegmentWidth, spendWidth)
        }

        var goalsSegmentWidth = 0
        if (triColorData.goalsPercentage.fromPercent() > 0) {
            val goalsWidth = (availableSpace * triColorData.goalsPercentage.fromPercent()).toInt()
            goalsSegmentWidth = max(minSegmentWidth, goalsWidth)
        }

        var unallocatedSegmentWidth = 0
        if (triColorData.spendPercentage + triColorData.goalsPercentage < 100) {
            unallocatedSegmentWidth = availableSpace - spendSegmentWidth - goalsSegmentWidth
        }

        return Triple(spendSegmentWidth, goalsSegmentWidth, unallocatedSegmentWidth)
    }

    /**
     * Counts gaps between visible segments; e.g. spend 30, goals 60 gives 2, spend 30, goals 70
     * gives 1, and spend 40, goals 0 gives 1 between spend and remainder.
     */
    private fun getDividerCount(): Int = when {
        hasFullSegment() || !hasAnyAllocation() -> 0
        hasBothSegments() && !isFullyAllocated() -> 2
        else -> 1
    }

    private fun createSegment(context: Context, tintColor: Int): View {
        val view = View(context)
        // requireNotNull throws IllegalArgumentException if the drawable cannot be loaded.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ic_tri_color_progress))
        DrawableCompat.setTint(drawable, tintColor)

        view.background = drawable
        return view
    }
}
