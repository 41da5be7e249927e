package app.goals4

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class GravitySnapHelper(gravity: Int) : LinearSnapHelper() {

    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    private var gravity: Int
    private var reverseLayout = false
    private var snapListener: IntListener? = null

    /***
     * Constructor for snap behaviour
     * @param gravity Gravity.START/LEFT/TOP matches the beginning of the recyclerview and refers
     * to it depending on whether it is horizontal (START/LEFT) or vertical (TOP)
     * Gravity.END/RIGHT/BOTTOM matches the end of the recyclerview and refers
     * to it depending on whether it is horizontal (END/RIGHT) or vertical (Bottom)
     */
    init {
        this.gravity = gravity

        // LEFT and RIGHT are folded into START and END because every later check compares only
        // against START, END, TOP and BOTTOM. Gravity.START is a different constant from
        // Gravity.LEFT, so without this a LEFT gravity would take the end distance horizontally
        // and skip the custom view search.
        if (gravity == Gravity.LEFT) {
            this.gravity = Gravity.START
        } else if (gravity == Gravity.RIGHT) {
            this.gravity = Gravity.END
        }
    }

    /***
     * Finds the view to snap to when matching the end of the list
     * @param layoutManager The recyclerview's layout manager
     * @param helper The helper for the scrolling orientation
     * @return The view that will "snap"
     */
    private fun findEndView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager is LinearLayoutManager) {

            val pos = layoutManager.findLastVisibleItemPosition()
            if (pos == RecyclerView.NO_POSITION) {
                return null
            }

            val currentView = layoutManager.findViewByPosition(pos)

            // The listener receives pos before the match decision, so it is told pos even when a
            // neighbouring view or null is returned. Nothing is reported when pos is NO_POSITION.
            if (snapListener != null) {
                snapListener!!.onValue(pos)
            }

            // Integer halving: a size of 101 gives 50.
            return if (helper.getDecoratedStart(currentView) + (helper.getDecoratedMeasurement(currentView) / 2) <= helper.totalSpace) { //if more than half of the view is visible then match it
                currentView
            } else {
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != 0)
                    layoutManager.findViewByPosition(pos - 1) //if we're not at the beginning of the list
                else
                    null //if we're at the beginning of the list
            }
        }
        return super.findSnapView(layoutManager)
    }

    /***
     * Finds the view to snap to when matching the beginning of the list
     * @param layoutManager The recyclerview's layout manager
     * @param helper The helper for the scrolling orientation
     * @return The view that will "snap"
     */
    private fun findStartView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        if (layoutManager is LinearLayoutManager) {

            val pos = layoutManager.findFirstVisibleItemPosition()
            if (pos == RecyclerView.NO_POSITION) {
                return null
            }

            val currentView = layoutManager.findViewByPosition(pos)

            // As in findEndView, the listener gets pos regardless of which view is returned.
            if (snapListener != null) {
                snapListener!!.onValue(pos)
            }

            // The second test matters for tiny sizes: helper.e of 1 halves to 0, so helper.d of 0
            // would pass the first test alone.
            return if (helper.getDecoratedEnd(currentView) >= helper.getDecoratedMeasurement(currentView) / 2 && helper.getDecoratedEnd(
                    currentView
                ) > 0
            ) { //if at least half of the view is visible then match it
                currentView
            } else {
                if (layoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.itemCount - 1)
                    layoutManager.findViewByPosition(pos + 1) //if we're not at the end of the list
                else
                    null //if we're at the end of the list
            }
        }
        return super.findSnapView(layoutManager)
    }

    /***
     * Attaches the snap helper to the given recyclerview
     * @param recyclerView The recyclerview object to snap with
     */
    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // @Throws only declares IllegalStateException for Java callers; the body reads the linear
        // layout manager's reverse layout flag and then delegates to super.
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            reverseLayout = layoutManager.reverseLayout
        }
        super.attachToRecyclerView(recyclerView)
    }

    /***
     * Accounts for reverse layout calculation for the right position to snap to
     * @param helper
     * @return The distance between the recyclerview's end (if horizontal) or bottom (if vertical)
     * and the position for snapping
     */
    private fun distanceToEnd(targetView: View, helper: OrientationHelper): Int {
        return if (reverseLayout) helper.getDecoratedStart(targetView) - helper.startAfterPadding else helper.getDecoratedEnd(
            targetView
        ) - helper.endAfterPadding
    }

    /***
     * Accounts for reverse layout calculation, for the right position to snap to
     * @param helper
     * @return The distance between the recyclerview's start (if horizontal) or top (if vertical)
     * and the position for snapping
     */
    private fun getDistance(targetView: View, helper: OrientationHelper): Int {
        // With reverseLayout set, getDistance and distanceToEnd swap expressions, each returning
        // what the other returns without it.
        return if (reverseLayout) distanceToEnd(targetView, helper) else helper.getDecoratedStart(
            targetView
        ) - helper.startAfterPadding
    }

    /***
     * Function that returns the distances to the snap position
     * @param layoutManager The recyclerview's layout manager
     * @param targetView The view object that will snap
     * @return The array of distances for the x and y axis
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val out = IntArray(2)
        // Index 0 holds the horizontal distance and index 1 the vertical one; an axis whose check
        // fails gets 0.
        if (layoutManager.canScrollHorizontally()) { //if we can scroll horizontally
            // Any gravity other than START, including TOP and BOTTOM, takes the end distance on
            // this axis.
            if (gravity == Gravity.START) { //if we're matching the start
                out[0] = getDistance(
                    targetView,
                    getHorizontalHelper(layoutManager)
                )
            } else { //if we're match the end
                out[0] =
                    distanceToEnd(targetView, getHorizontalHelper(layoutManager))
            }
        } else { //if we can only scroll vertically
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) { //if we can scroll vertically
            // Likewise, any gravity other than TOP, including START and END, takes the end
            // distance vertically.
            if (gravity == Gravity.TOP) { //if we're match the beginning
                out[1] = getDistance(
                    targetView,
                    getVerticalHelper(layoutManager)
                )
            } else {    //if we're match the end
                out[1] =
                    distanceToEnd(targetView, getVerticalHelper(layoutManager))
            }
        } else { //if we can only scroll horizontally
            out[1] = 0
        }
        return out
    }

    /***
     * Function that returns the view for snap position
     * @param layoutManager The recyclerview's layout manager
     * @return The view to snap to
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Only the four normalised gravities get a custom view. Any other value such as CENTER, or
        // a non-linear layout manager, uses the base class result.
        if (layoutManager is LinearLayoutManager) {
            if (gravity == Gravity.TOP) {
                return findStartView(layoutManager, getVerticalHelper(layoutManager))
            } else if (gravity == Gravity.BOTTOM) {
                return findEndView(layoutManager, getVerticalHelper(layoutManager))
            } else if (gravity == Gravity.START) {
                return findStartView(layoutManager, getHorizontalHelper(layoutManager))
            } else if (gravity == Gravity.END) {
                return findEndView(layoutManager, getHorizontalHelper(layoutManager))
            }
        }
        return super.findSnapView(layoutManager)
    }

    /***
     * Get the vertical OrientationHelper, creating it on first use
     * @param layoutManager
     * @return The helper to denote how to snap to an item
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // The helper is created from the first layout manager passed in and reused afterwards,
        // even if a different one is passed later.
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    /***
     * Get the horizontal OrientationHelper, creating it on first use
     * @param layoutManager
     * @return The helper to denote how to snap to an item
     */
    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    /**
     * Passing null stops position callbacks.
     */
    fun setSnapListener(updateListener: IntListener?) {
        snapListener = updateListener
    }
}
