/*
 * Draws a five-segment horizontal risk bar and later shades it to a level. The constructor adds a
 * rounded unfilled cap, three flat boxes in a translucent color, and a mirrored rounded cap.
 * setProgressLevel repaints the first level children: the two caps get the rounded filled
 * drawable, and the end cap is rotated again to stay mirrored. The middle boxes turn white.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.torrevik.R
import app.common.rxutils.exhaustive

class InvestRiskProgressBar : LinearLayout {

    /**
     * The two-argument form is the constructor used when the view is inflated from XML, and it is
     * the only one defined.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = HORIZONTAL
        setupProgressViews(context)
    }

    private fun createColoredSegment(context: Context,
                                     width: Int,
                                     height: Int,
                                     color: Int): View {
        val coloredBox = View(context)
        val viewParams = LinearLayout.LayoutParams(width, height)
        // The gap is 4 raw pixels, not dp, so it looks narrower on denser screens.
        viewParams.marginStart = 4
        coloredBox.layoutParams = viewParams
        coloredBox.setBackgroundColor(color)
        return coloredBox
    }

    private fun createUnfilledSegment(context: Context,
                                      width: Int,
                                      height: Int,
                                      mirrored: Boolean = false): View {
        val unfilledBox = View(context)
        unfilledBox.background = ContextCompat.getDrawable(context,
                R.drawable.invest_progress_rounded_unfilled)
        val viewParams = LinearLayout.LayoutParams(width, height)
        // The right cap reuses the left cap's drawable, rotated 180 degrees to face the other way,
        // and takes the same gap as the boxes; the left cap has no start margin.
        if (mirrored) {
            unfilledBox.rotation = 180F
            viewParams.marginStart = 4
        }
        unfilledBox.layoutParams = viewParams
        return unfilledBox
    }

    private fun setupProgressViews(context: Context) {
        val segmentWidth = context.resources.getDimensionPixelOffset(R.dimen.invest_progress_bar_width)
        val segmentHeight = context.resources.getDimensionPixelOffset(R.dimen.invest_progress_bar_height)
        val transparentColor = ContextCompat.getColor(context,
                R.color.invest_transparent_bar_color)

        // Child indices are fixed: 0 is the left cap, 1 to 3 are the boxes, and 4 is the right
        // cap. setProgressLevel depends on this order.
        addView(createUnfilledSegment(context, segmentWidth, segmentHeight))

        (1..3).forEach {
            addView(createColoredSegment(context, segmentWidth, segmentHeight, transparentColor))
        }

        addView(createUnfilledSegment(context, segmentWidth, segmentHeight, true))
    }

    /**
     * Valid levels are 0 to 5. Level 0 changes nothing, and above 5 getChildAt returns null and
     * the background call throws. Level 3, for example, paints child 0 rounded and children 1 and
     * 2 white. Segments at or beyond the level are left as they were, so a lower level does not
     * clear earlier fills.
     */
    fun setProgressLevel(level: Int) {
        val roundedProgressFilled = ContextCompat.getDrawable(context,
                R.drawable.invest_progress_rounded_filled)

        (0 until level).forEach {
            val childView = getChildAt(it)
            when (it) {
                0 -> {
                    childView.background = roundedProgressFilled
                }
                4 -> {
                    childView.background = roundedProgressFilled
                    childView.rotation = 180F
                }
                else -> {
                    childView.setBackgroundColor(Color.WHITE)
                }
            }.exhaustive
        }
    }
}
