/*
 * Rounds the view's outline with one corner radius and clips all drawing, children included, to
 * that outline.
 */
package com.torrevik.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.torrevik.R

/**
 * A FrameLayout whose children are clipped to rounded corners.
 */
class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, in pixels, and declared before init so it is already set when the
     * provider uses it.
     */
    private val cornerRadius = resources.getDimension(R.dimen.rounded_frame_layout_corner_radius)

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Takes the current width and height each time the outline is requested, so the
                // corners follow resizes.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
