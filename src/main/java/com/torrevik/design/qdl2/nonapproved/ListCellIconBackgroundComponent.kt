/*
 * Shows a list row with a coloured background view, a title and a SquircleImageComponent icon,
 * filled from a ListCellIconBackgroundCoordinator. bindView finds the root, the background view,
 * the title and the icon. onViewBound sets the click listener and press background on the root,
 * applies the colour, and passes the title and image coordinator on. Assigning a new coordinator
 * reruns onViewBound, and each step is skipped until bindView has assigned its field.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import ui.coordinators.ListCellIconBackgroundCoordinator
import com.torrevik.R

class ListCellIconBackgroundComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellIconBackgroundCoordinator>(context, attrs, defStyle, defStyleRes) {

    private lateinit var root: View
    private lateinit var backColorView: View
    private lateinit var titleTextView: TextView
    private lateinit var squircleImageComponent: SquircleImageComponent

    /**
     * The setter refreshes every bound view from the new coordinator via onViewBound.
     */
    override var coordinator: ListCellIconBackgroundCoordinator =
        ListCellIconBackgroundCoordinator()
        set(value) {
            field = value
            onViewBound()

        }

    constructor(
        context: Context,
        coordinator: ListCellIconBackgroundCoordinator
    ) : this(context) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        this.root = view.findViewById(R.id.root)
        this.backColorView = view.findViewById(R.id.background_color)
        this.titleTextView = view.findViewById(R.id.title)
        this.squircleImageComponent = view.findViewById(R.id.icon)
    }

    override fun onViewBound() {
        val coordinator = coordinator
        if (this::root.isInitialized) {
            root.setOnClickListener(coordinator.clickListener)
            // A null clickListener clears the root background (resource 0). Otherwise the theme's
            // selectableItemBackground is resolved to a resource id and applied, giving the row
            // press feedback.
            if (coordinator.clickListener == null) {
                root.setBackgroundResource(0)
            } else {
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                root.setBackgroundResource(outValue.resourceId)
            }
        }
        // backgroundColor is used as a colour resource id for context.getColor. When it equals -1,
        // the background view is left as inflated. For example, -1 skips the call, while any other
        // value is resolved through the context.
        if (this::backColorView.isInitialized && coordinator.backgroundColor != -1) {
            backColorView.setBackgroundColor(context.getColor(coordinator.backgroundColor))
        }

        if (this::titleTextView.isInitialized) {
            titleTextView.text = coordinator.title
        }
        if (this::squircleImageComponent.isInitialized) {
            // The icon gets the coordinator's own SquircleImageCoordinator, which applies its
            // image settings.
            squircleImageComponent.coordinator = coordinator.squircleImageCoordinator
        }
    }

    override val layoutRes: Int get() = R.layout.component_list_cell_icon_background

    override val viewModelLayoutRes: Int get() =
        R.layout.viewmodel_component_list_cell_icon_background
}
