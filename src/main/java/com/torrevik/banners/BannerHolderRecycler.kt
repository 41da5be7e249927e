/*
 * A horizontal, snapping banner carousel that logs which banner comes into view. Items live in an
 * ObservableDiffList backing an ItemAdapter. A GravitySnapHelper aligned to the start reports each
 * snapped position to trackBannerAt, which logs BannerCardViewModel items through the
 * AnalyticsTracker. setTracking must be called before the first snap or any direct trackBannerAt
 * call, because reading the lateinit tracking field earlier throws.
 */
package com.torrevik.banners

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.analytics2.AnalyticsTracker
import app.banner.card.BannerCardViewModel
import app.goals4.DiffCallbacks
import app.goals4.GravitySnapHelper
import app.goals4.IntListener
import app.goals4.ObservableDiffList
import app.soltevio.model.BindableListItem
import com.torrevik.R

class BannerHolderRecycler @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private lateinit var tracking: AnalyticsTracker
    private val bannerList = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    private val recyclerAdapter: ItemAdapter<BindableListItem>

    init {
        val itemAdapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
        itemAdapter.setItems(bannerList)
        recyclerAdapter = itemAdapter
        addItemDecoration(MarginDecoration(resources))
        val gravitySnapHelper = GravitySnapHelper(Gravity.START)
        // Receives the position the snap helper reports after snapping and forwards it for
        // tracking.
        gravitySnapHelper.setSnapListener(object : IntListener {
            override fun onValue(value: Int) {
                trackBannerAt(value)
            }
        })
        gravitySnapHelper.attachToRecyclerView(this)

        adapter = recyclerAdapter
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    fun setBanners(banners: List<BindableListItem>) {
        bannerList.setItems(banners)
        // After replacing the items, the whole list is rebound.
        recyclerAdapter.notifyDataSetChanged()
    }

    fun setTracking(tracking: AnalyticsTracker) {
        this.tracking = tracking
    }

    /**
     * Returns false for -1 or for a position at or beyond the list size, such as 3 with three
     * banners. It returns true for any other position, even when the item is not a
     * BannerCardViewModel and nothing is logged.
     */
    fun trackBannerAt(position: Int): Boolean {
        val anyBannerAtPosition =
                position != -1 &&
                position < bannerList.size
        if (!anyBannerAtPosition) return false
        val bindableListItem = bannerList[position]
        if (bindableListItem is BannerCardViewModel) {
            tracking.logBannerPresented(bindableListItem.type.identifier, position)
        }
        return true
    }

    /**
     * Used to always display the banner items with the same right margin
     */
    class MarginDecoration(private val resources: Resources) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only the right offset is set. The dimension is read on every call and truncated to
            // whole pixels.
            outRect.set(0, 0, resources.getDimension(R.dimen.default_margin_small).toInt(), 0)
        }
    }
}
