/*
 * Shows a comments header by wrapping one list cell and handing it the list-cell coordinator
 * carried by this view's own coordinator. Setting coordinator reruns onViewBound, which forwards
 * the coordinator only after bindView has found listCell, so a coordinator assigned earlier
 * reaches the cell only when onViewBound runs again.
 */
package com.torrevik.comments.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.comments.CommentsHeaderCoordinator
import app.component.BaseComponentView
import com.torrevik.R
import com.torrevik.design.qdl2.components.ListCellImageSubValueComponent

class CommentsHeaderComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<CommentsHeaderCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var listCell: ListCellImageSubValueComponent

    /**
     * Builds the view in code with no XML attributes, then assigns the coordinator through its
     * setter so onViewBound runs with it.
     */
    constructor(
        context: Context,
        coordinator: CommentsHeaderCoordinator
    ) : this(
        context, null, 0, 0
    ) {
        this.coordinator = coordinator
    }

    override var coordinator: CommentsHeaderCoordinator = CommentsHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes get() = R.layout.component_comments_header

    override val viewModelLayoutRes get() = R.layout.viewmodel_component_comments_header

    override fun bindView(view: View) = with(view) {
        listCell = findViewById(R.id.list_cell)
    }

    override fun onViewBound() {
        with(coordinator) {
            // The coordinator may be set before the views are bound
            if (::listCell.isInitialized) {
                listCell.coordinator = listCellImageSubValueCoordinator
            }
        }
    }
}
