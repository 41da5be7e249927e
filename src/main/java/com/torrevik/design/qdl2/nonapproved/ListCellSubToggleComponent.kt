/*
 * Renders a list row with a title, a subtitle, a switch and an optional line indicator, all driven
 * by a ListCellSubToggleCoordinator. bindView caches the child views, and onViewBound pushes the
 * coordinator's text, enabled state, toggle state and listeners onto them. onViewBound runs again
 * each time a coordinator is assigned. Whether the row has a click listener decides both its
 * pressed background and whether the line indicator is visible.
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
import com.google.android.material.switchmaterial.SwitchMaterial
import ui.coordinators.ListCellSubToggleCoordinator

class ListCellSubToggleComponent : BaseComponentView<ListCellSubToggleCoordinator> {
    private var constraintLayout: ViewGroup? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private var switchView: SwitchMaterial? = null
    private var lineIndicator: View? = null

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

    constructor(context: Context, coordinator: ListCellSubToggleCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0, 0)

    override var coordinator: ListCellSubToggleCoordinator = ListCellSubToggleCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        switchView = view.findViewById(ResourceIds.switch_material)
        lineIndicator = view.findViewById(ResourceIds.line_indicator)
    }

    override fun onViewBound() {
        coordinator.let {
            titleTextView?.text = it.title
            titleTextView?.isEnabled = it.isEnabled

            subtitleTextView?.text = it.subtitle
            subtitleTextView?.isEnabled = it.isEnabled

            // The listener is detached before isChecked is set, so restoring the coordinator's
            // state does not fire onToggleListener as if the user had toggled. It is reattached
            // afterwards; with the steps in the other order, every rebind could report a change.
            switchView?.setOnCheckedChangeListener(null)
            switchView?.isChecked = it.isToggled
            switchView?.setOnCheckedChangeListener(it.onToggleListener)
            switchView?.isEnabled = it.isEnabled

            constraintLayout?.let { layout ->
                layout.setOnClickListener(it.onClickListener)
                // Only show the pressed-state background when the row is clickable
                if (it.onClickListener == null) {
                    // Resource id 0 clears the background, so a row with no click listener shows
                    // no pressed ripple.
                    layout.setBackgroundResource(0)
                } else {
                    // Resolves the theme's selectableItemBackground attribute to a drawable
                    // resource id. Passing true follows references, so resourceId names the final
                    // drawable.
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true,
                    )
                    layout.setBackgroundResource(outValue.resourceId)
                }
            }
            // Follows the same rule as the background: the indicator is visible only when the row
            // has a click listener.
            lineIndicator?.setVisible(it.onClickListener != null)
        }
    }

    override val layoutRes: Int get() {
        return LayoutRes.component_list_cell_sub_toggle
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_cell_sub_toggle
    }
}
