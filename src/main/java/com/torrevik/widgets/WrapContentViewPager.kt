/*
 * A ViewPager whose height fits its tallest child: each child is measured with no height limit,
 * and the largest result becomes an exact height spec for the normal measurement.
 */
package com.torrevik.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // UNSPECIFIED lets each child report its full wanted height; pages of 200 px and 350
            // px give 350.
            view.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = view.measuredHeight
            if (h > height) height = h
        }

        super.onMeasure(
            widthMeasureSpec,
            if (height != 0) {
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            } else {
                // With no children, or only zero-height ones, the parent's original height spec is
                // kept.
                heightMeasureSpec
            }
        )
    }
}
