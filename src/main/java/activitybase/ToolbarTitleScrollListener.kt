/*
 * Shows a Toolbar title once the attached RecyclerView has scrolled at least one action bar
 * height, and clears it again above that.
 */
package activitybase

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

/**
 * Updates a Toolbar's title according to the scroll position of an
 * attached RecyclerView.
 *
 */
class ToolbarTitleScrollListener(
    context: Context,
    private var dynamicTitle: String,
    private val toolbar: Toolbar
) : RecyclerView.OnScrollListener() {
    /**
     * Running sum of every dy since the listener was added; it is never reset.
     */
    private var scrollOffset = 0
    /**
     * Resolved once, on the first scroll, from the theme's action bar size in pixels.
     */
    private val actionBarSize: Int by lazy {
        val typedValue = TypedValue().apply {
            context.theme?.resolveAttribute(android.R.attr.actionBarSize, this, true)
        }
        TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
    }

    private val actionBarHeight: Int
        get() {
           return actionBarSize
        }

    fun setDynamicTitle(dynamicTitle: String) {
        this.dynamicTitle = dynamicTitle
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollOffset += dy
        // The toolbar is written only when it crosses the threshold: empty below, dynamicTitle at
        // or beyond it.
        val hasTitle = toolbar.title?.isNotEmpty() ?: false
        // With an action bar of 168 px, scrolling by 100 then 80 makes the offset 180 and sets the
        // title; scrolling back by 20 gives 160 and clears it.
        if (scrollOffset >= actionBarHeight && !hasTitle) {
            toolbar.title = dynamicTitle
        } else if (scrollOffset < actionBarHeight && hasTitle) {
            toolbar.title = ""
        }
    }
}
