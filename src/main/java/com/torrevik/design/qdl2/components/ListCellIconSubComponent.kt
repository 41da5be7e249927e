/*
 * Renders a list row with an icon, a title and a coloured subtitle from a
 * ListCellIconSubCoordinator. bindView looks up the root, title, subtitle and icon views.
 * onViewBound writes the click listener and matching background, both texts, the subtitle colour
 * and the icon's own coordinator, guarding each view separately. The coordinator setter, also used
 * by the two-argument constructor, re-runs onViewBound so a replaced coordinator is applied at
 * once.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListCellIconSubCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class ListCellIconSubComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellIconSubCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(
        context: Context,
        coordinator: ListCellIconSubCoordinator,
    ): this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int
        get() = LayoutRes.component_list_cell_icon_sub

    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_cell_icon_sub

    private var currentCoordinator: ListCellIconSubCoordinator = ListCellIconSubCoordinator()

    private lateinit var rootView: View
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var squircleImage: SquircleImageComponent

    override fun onViewBound() {
        val coord = coordinator

        if (::rootView.isInitialized) {
            rootView.setOnClickListener(coord.clickListener)
            // A null listener clears the background with resource id 0, and any listener gets the
            // theme's selectableItemBackground, so only clickable rows show press feedback.
            if (coord.clickListener == null) {
                rootView.setBackgroundResource(0)
            } else {
                val typedValue = TypedValue()
                // resolveRefs is true so typedValue.resourceId points at the final drawable, not
                // at another attribute reference.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                rootView.setBackgroundResource(typedValue.resourceId)
            }
        }

        if (::titleTextView.isInitialized) {
            titleTextView.text = coord.title
        }

        if (::subtitleTextView.isInitialized) {
            subtitleTextView.text = coord.subtitle
            // subtitleTextColor is used as a colour resource id, not a colour value.
            // ContextCompat.getColor resolves it through the context and throws
            // Resources.NotFoundException for an id that does not exist.
            subtitleTextView.setTextColor(ContextCompat.getColor(context, coord.subtitleTextColor))
        }

        if (::squircleImage.isInitialized) {
            squircleImage.coordinator = coord.squircleImageCoordinator
        }
    }

    override fun bindView(view: View) {
        rootView = view.findViewById(ResourceIds.root)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        squircleImage = view.findViewById(ResourceIds.icon)
    }

    override var coordinator: ListCellIconSubCoordinator
        get() = currentCoordinator
        set(value) {
            currentCoordinator = value
            onViewBound()
        }

}
