/*
 * Renders a list row with a title and a SquircleImageComponent icon, tappable or static, driven by
 * a ListCellIconCoordinator. bindView captures the row root, title and icon views, and onViewBound
 * applies the coordinator's click listener, title and icon coordinator to whichever of them are
 * bound. Assigning coordinator, including through the two-argument constructor, stores it and
 * re-runs onViewBound, so the row always matches the newest coordinator.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.ListCellIconCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class ListCellIconComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellIconCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(
        context: Context,
        coordinator: ListCellIconCoordinator,
    ): this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int
        get() = LayoutRes.component_list_cell_icon

    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_cell_icon

    private var currentCoordinator: ListCellIconCoordinator = ListCellIconCoordinator()

    private lateinit var rootView: View
    private lateinit var titleTextView: TextView
    private lateinit var squircleImage: SquircleImageComponent

    override fun onViewBound() {
        val coord = coordinator

        if (::rootView.isInitialized) {
            // The listener is set even when null, so a coordinator without one replaces any
            // listener left by an earlier coordinator.
            rootView.setOnClickListener(coord.clickListener)
            if (coord.clickListener == null) {
                // Resource id 0 clears the background, so a row with no listener shows no press
                // feedback.
                rootView.setBackgroundResource(0)
            } else {
                val typedValue = TypedValue()
                // With resolveRefs true, resourceId holds the drawable behind the theme attribute,
                // which setBackgroundResource then applies as touch feedback.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                rootView.setBackgroundResource(typedValue.resourceId)
            }
        }

        if (::titleTextView.isInitialized) {
            titleTextView.text = coord.title
        }

        if (::squircleImage.isInitialized) {
            squircleImage.coordinator = coord.squircleImageCoordinator
        }
    }

    override fun bindView(view: View) {
        rootView = view.findViewById(ResourceIds.root)
        titleTextView = view.findViewById(ResourceIds.title)
        squircleImage = view.findViewById(ResourceIds.icon)
    }

    override var coordinator: ListCellIconCoordinator
        get() = currentCoordinator
        set(value) {
            currentCoordinator = value
            onViewBound()
        }

}
