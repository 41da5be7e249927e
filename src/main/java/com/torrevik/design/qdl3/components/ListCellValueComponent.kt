/*
 * Shows a list cell that pairs a title with a value. bindView finds the root layout and the two
 * TextViews. onViewBound writes the coordinator's title and value into the TextViews, and each
 * coordinator assignment repeats that.
 */
package com.torrevik.design.qdl3.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import coordinators.ListCellValueCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class ListCellValueComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<ListCellValueCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes = LayoutRes.component_list_cell_value_3
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_list_cell_value_3

    /**
     * Starts with a default coordinator. Replacing it refreshes both texts right away, or does
     * nothing while the TextView references are still null before bindView.
     */
    override var coordinator: ListCellValueCoordinator = ListCellValueCoordinator()
            set(value) {
                field = value
                onViewBound()
            }

    private var root: ConstraintLayout? = null
    private var titleTextView: TextView? = null
    private var valueTextView: TextView? = null

    override fun bindView(view: View) {
        with(view) {
            titleTextView = findViewById(ResourceIds.tv_title)
            valueTextView = findViewById(ResourceIds.tv_value)
            root = findViewById(ResourceIds.root)
        }
    }

    override fun onViewBound() {
        with(coordinator) {
            titleTextView?.text = title
            // Each TextView is updated on its own, so if one is missing from the layout the other
            // is still written.
            valueTextView?.text = value
        }
    }
}
