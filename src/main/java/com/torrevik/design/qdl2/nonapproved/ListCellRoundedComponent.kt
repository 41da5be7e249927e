/*
 * Shows a single title row whose root view is clickable, filled from a ListCellRoundedCoordinator.
 * bindView looks up the title and root views, and onViewBound copies the coordinator's title and
 * click listener onto them. Assigning a new coordinator reruns onViewBound, so views that were
 * already found are refreshed in place.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.ListCellRoundedCoordinator

class ListCellRoundedComponent : BaseComponentView<ListCellRoundedCoordinator> {
    private var titleTextView: TextView? = null
    private var root: ConstraintLayout? = null

    /**
     * The default coordinator is stored through the initializer without running the setter; only
     * later assignments, such as the one in the coordinator constructor, trigger onViewBound. If
     * bindView has not yet found the views, the safe calls make that pass do nothing.
     */
    override var coordinator: ListCellRoundedCoordinator = ListCellRoundedCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    constructor(context: Context, coordinator: ListCellRoundedCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0, 0)

    override fun bindView(view: View) {
        titleTextView = view.findViewById(ResourceIds.tv_title)
        root = view.findViewById(ResourceIds.root)
    }

    override fun onViewBound() {
        coordinator.let {
            titleTextView?.text = it.title
            root?.setOnClickListener(it.onItemClickListener)
        }
    }

    override val layoutRes: Int get() {
        return LayoutRes.component_list_cell_roundend
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_cell_rounded
    }
}
