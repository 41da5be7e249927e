/*
 * Shows the title of a ListCellBulletedCoordinator in the layout named
 * component_list_cell_bulleted. bindView finds the root and the title TextView. onViewBound writes
 * the coordinator's title into that TextView. Assigning a new coordinator calls onViewBound, so
 * the text always reflects the latest coordinator.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import ui.coordinators.ListCellBulletedCoordinator
import com.torrevik.R

class ListCellBulletedComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellBulletedCoordinator>(context, attrs, defStyle, defStyleRes) {

    private lateinit var root: View
    private lateinit var titleTextView: TextView

    /**
     * Replacing the coordinator reapplies its title through onViewBound.
     */
    override var coordinator: ListCellBulletedCoordinator =
        ListCellBulletedCoordinator()
        set(value) {
            field = value
            onViewBound()

        }

    override fun bindView(view: View) {
        this.root = view.findViewById(R.id.root)
        this.titleTextView = view.findViewById(R.id.title)
    }

    override fun onViewBound() {
        val coordinator = coordinator
        // The isInitialized check skips the update until bindView has found the TextView, so an
        // early setter call does not throw.
        if (this::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }
    }

    override val layoutRes: Int get() = R.layout.component_list_cell_bulleted

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_list_cell_bulleted
}
