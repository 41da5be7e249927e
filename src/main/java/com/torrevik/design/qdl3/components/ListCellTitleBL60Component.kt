/*
 * Shows a list-cell title: bindView finds the title TextView in the inflated layout, and
 * onViewBound copies the coordinator's title into it.
 */
package com.torrevik.design.qdl3.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.ListCellTitleCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class ListCellTitleBL60Component @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<ListCellTitleCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes = LayoutRes.component_list_cell_title_b_l60
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_list_cell_title_b_l60

    /**
     * A default coordinator keeps the property non-null from construction. The setter reruns
     * onViewBound, which has no effect until bindView has set the TextView reference.
     */
    override var coordinator: ListCellTitleCoordinator = ListCellTitleCoordinator()
            set(value) {
                field = value
                onViewBound()
            }

    private var titleTextView: TextView? = null

    override fun bindView(view: View) {
        with(view) {
            titleTextView = findViewById(ResourceIds.tv_title)
        }
    }

    override fun onViewBound() {
        with(coordinator) {
            titleTextView?.text = title
        }
    }
}
