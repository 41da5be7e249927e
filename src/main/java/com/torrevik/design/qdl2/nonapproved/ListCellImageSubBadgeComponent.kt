/*
 * Shows one list row with an optional squircle image, a title, a subtitle and a badge text, taken
 * from a ListCellImageSubBadgeCoordinator. bindView caches the children by resource id, and
 * onViewBound copies the coordinator's values into them, skipping any view still null. Each
 * coordinator assignment runs onViewBound again, so reassigning is how the row is refreshed. It
 * has no toggle; the only interaction is the optional row click.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.setVisible
import ui.coordinators.ListCellImageSubBadgeCoordinator

/**
 * List cell with an image, title, subtitle and a badge.
 *
 * If [coordinator.squircleImageCoordinator] is null, image view will be hidden
 */
class ListCellImageSubBadgeComponent constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<ListCellImageSubBadgeCoordinator>(
    context, attrs, defStyleAttr, defStyleRes
) {
    private var constraintLayout: ViewGroup? = null
    private var illustrationImageView: SquircleImageComponent? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private var badgeTextView: TextView? = null

    /**
     * Starts as a default coordinator. Its setter pushes the new values into the views.
     */
    override var coordinator: ListCellImageSubBadgeCoordinator = ListCellImageSubBadgeCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    // region BaseComponentView

    override val layoutRes: Int
        get() = LayoutRes.component_list_cell_image_sub_badge

    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_cell_image_sub_badge

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        illustrationImageView = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        badgeTextView = view.findViewById(ResourceIds.badge)
    }

    override fun onViewBound() {
        val c = coordinator

        // A null squircleImageCoordinator hides the image and leaves its previous coordinator in
        // place.
        illustrationImageView?.let {
            val sc = c.squircleImageCoordinator
            if (sc != null) {
                it.coordinator = sc
                it.setVisible(true)
            }
            else {
                it.setVisible(false)
            }
        }

        titleTextView?.text = c.title
        subtitleTextView?.text = c.subtitle
        // The badge text is assigned as given. Its visibility is not changed here, so the layout
        // alone decides how the badge appears.
        badgeTextView?.text = c.badge
        constraintLayout?.let {layout ->
            layout.setOnClickListener(c.onClickListener)
            // With no listener, background resource 0 removes any highlight. With a listener, the
            // id of the theme's selectableItemBackground is resolved and set.
            when (c.onClickListener) {
                null -> layout.setBackgroundResource(0)

                else -> TypedValue().also { typedValue ->
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                    layout.setBackgroundResource(typedValue.resourceId)
                }
            }
        }
    }
    // endregion

    // region Constructors
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0, 0)
    /**
     * Assigning the coordinator after the primary constructor goes through its setter, so
     * onViewBound runs.
     */
    constructor(
        context: Context,
        coordinator: ListCellImageSubBadgeCoordinator
    ) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }
    // endregion
}
