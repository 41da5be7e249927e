/*
 * A frame that a nested scrolling child can drag up or down, which closes the hosting activity
 * when the drag goes far enough. Vertical nested scrolls pass their distance to applyDrag, which
 * adds it to totalDrag and moves the view along a logarithmic curve scaled to a quarter of its
 * height. Once a drag is active, pre-scroll distance is consumed here, so the child stops
 * scrolling. When the scroll stops, a resistance above 0.3 calls onBackPressed on the context,
 * which must be a BaseActivity, after an optional slide-out; otherwise the view springs back and
 * the drag state resets.
 */
package com.torrevik.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import activitybase.BaseActivity
import com.torrevik.R.styleable as Styleables
import com.torrevik.R
import kotlin.math.abs
import kotlin.math.log10

class DraggableLayout : FrameLayout {
    /**
     * Read from the animated attribute; when false, dismissal skips the slide-out.
     */
    var animated: Boolean = false
    private var dragDistance: Float = 0f
    private var totalDrag = 0f

    private var draggingDown = false
    private var dragActive = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) {
            readAttributes(attrs)
        } else {
            animated = false
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleables.DraggableLayout)
        try {
            animated = typedArray.getBoolean(
                R.styleable.DraggableLayout_animated,
                false
            )
        } finally {
            typedArray.recycle()
        }
    }

    // NestedScrollingParent

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Recomputed at the start of each nested scroll so it follows the current height; a layout
        // 1200 px tall gives 300.
        dragDistance = (height / 4).toFloat()
        // Only a purely vertical scroll is accepted; a combined axes value returns false.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        // Only distance the child did not consume drives the drag, so the layout moves once the
        // child has no scroll left in that direction.
        applyDrag(target, dyUnconsumed)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Before a drag starts, the child scrolls as usual; once a drag is active, all vertical
        // distance goes to the drag and is marked as consumed.
        if (dragActive) {
            applyDrag(target, dy)
            consumed[1] = dy
        }
    }

    override fun onStopNestedScroll(child: View) {
        // log10(1 + d / dragDistance) exceeds 0.3 once |totalDrag| passes about one dragDistance,
        // since log10(2) is about 0.301; that is more than 300 px on a layout 1200 px tall.
        if (computeResistance(totalDrag) > 0.3) {
            val destination: Float = if (draggingDown) height.toFloat() else -height.toFloat()
            if (animated) {
                animate()
                    .translationY(destination)
                    .setDuration(150)
                    .withEndAction { dismiss(this) }
                    .start()
            } else {
                (context as BaseActivity).onBackPressed()
            }
        } else {
            // Springs back over 100 ms and clears all drag state, so the next scroll starts a new
            // drag.
            totalDrag = 0f
            animate().translationY(0f).setDuration(100).start()
            draggingDown = false
            dragActive = false
        }
    }

    // End NestedScrollingParent

    private fun dismiss(layout: DraggableLayout) {
        (layout.context as BaseActivity).onBackPressed()
    }

    private fun applyDrag(target: View, drag: Int) {
        val delta = drag.toFloat()
        // draggingDown is true when the first delta was negative, so this fires only after
        // totalDrag has crossed to the other sign, meaning the drag went back past its start; the
        // drag then ends as if the scroll had stopped.
        if (dragActive && totalDrag != 0f && (totalDrag > 0 && draggingDown || totalDrag < 0 && !draggingDown)) {
            // drag is in conflicting direction
            onStopNestedScroll(target)
            return
        }
        // The first non-zero delta fixes the direction, and a negative dy sets draggingDown.
        if (totalDrag == 0f && delta != 0f) {
            // first drag
            draggingDown = drag < 0
            dragActive = true
        }
        totalDrag += delta
        val direction = if (draggingDown) 1 else -1
        // The curve flattens as the drag grows: with dragDistance 300, a total of 300 gives
        // log10(2) ≈ 0.30, a move of 90 px, and a total of 2700 gives log10(10) = 1, a move of 300
        // px.
        translationY = direction * computeResistance(totalDrag) * dragDistance
    }

    private fun computeResistance(translation: Float): Float {
        return log10(1 + abs(translation) / dragDistance)
    }
}
