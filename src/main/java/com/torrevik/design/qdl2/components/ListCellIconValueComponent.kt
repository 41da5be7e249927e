/*
 * Renders a list row that pairs a SquircleImageComponent icon and a title with a value text, fed
 * by a ListCellIconValueCoordinator. bindView resolves the four child views, and onViewBound fills
 * the icon, title and value, then wires the row's click listener and background. Setting
 * coordinator, directly or through the two-argument constructor, stores it and calls onViewBound,
 * which writes only to views that bindView has already assigned.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import app.components.ListCellIconValueCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class ListCellIconValueComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellIconValueCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(
        context: Context,
        coordinator: ListCellIconValueCoordinator,
    ): this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int
        get() = LayoutRes.component_list_cell_icon_value

    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_cell_icon_value

    private var currentCoordinator: ListCellIconValueCoordinator = ListCellIconValueCoordinator()

    private lateinit var squircleImage: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var valueTextView: TextView
    private lateinit var rootLayout: ConstraintLayout

    /**
     * Reads coordinator through its getter on every access; since nothing here changes it, all
     * reads see the same instance.
     */
    override fun onViewBound() {
        if (::squircleImage.isInitialized) {
            squircleImage.coordinator = coordinator.squircleImageCoordinator
        }

        if (::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }

        if (::valueTextView.isInitialized) {
            valueTextView.text = coordinator.value
        }

        if (::rootLayout.isInitialized) {
            rootLayout.setOnClickListener(coordinator.onItemClickListener)

            // Without a listener the background is removed with id 0. With one, the theme's
            // selectableItemBackground is resolved and applied, so a tap shows feedback.
            if (coordinator.onItemClickListener == null) {
                rootLayout.setBackgroundResource(0)
            } else {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                rootLayout.setBackgroundResource(typedValue.resourceId)
            }
        }
    }

    override fun bindView(view: View) {
        squircleImage = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        valueTextView = view.findViewById(ResourceIds.value)
        // The root must be a ConstraintLayout, because findViewById infers that type from the
        // field, and a different root view type fails with a ClassCastException here.
        rootLayout = view.findViewById(ResourceIds.root)
    }

    override var coordinator: ListCellIconValueCoordinator
        get() = currentCoordinator
        set(value) {
            currentCoordinator = value
            onViewBound()
        }

}
