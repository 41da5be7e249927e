/*
 * Gives a grid whose span sizes depend on the adapter's item view types, which are layout resource
 * ids, so full-width items can sit between rows of single-span cells.
 */
package com.torrevik.rules.suggested.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrevik.R

class SolteVioGridLayoutManager(
        private val recyclerView: RecyclerView,
        spanCount: Int
) : GridLayoutManager(recyclerView.context, spanCount) {

    companion object {}

    init {
        spanSizeLookup = object: SpanSizeLookup() {

            // Headers and dividers take the full row, rules take one span each.
            override fun getSpanSize(position: Int): Int {

                // With no adapter attached the type is null and falls to the else branch, giving
                // one span.
                val viewType = recyclerView.adapter?.getItemViewType(position)

                return when (viewType) {
                    R.layout.viewmodel_suggested_rules_header -> spanCount
                    R.layout.viewmodel_suggested_rules_divider -> spanCount
                    else -> 1
                }
            }
        }
    }
}
