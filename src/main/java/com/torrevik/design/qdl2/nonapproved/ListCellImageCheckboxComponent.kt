/*
 * Shows one list row with an optional squircle image, a title and a material checkbox, all taken
 * from a ListCellImageCheckboxCoordinator. bindView caches the child views by resource id, and
 * onViewBound copies the coordinator's values into them. Each assignment to coordinator runs
 * onViewBound again, so assigning a coordinator is how the row is refreshed. Views not yet found
 * stay null and are skipped.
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
import com.google.android.material.checkbox.MaterialCheckBox
import ui.coordinators.ListCellImageCheckboxCoordinator

class ListCellImageCheckboxComponent constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : BaseComponentView<ListCellImageCheckboxCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var constraintLayout: ViewGroup? = null
    private var illustrationImageView: SquircleImageComponent? = null
    private var titleTextView: TextView? = null
    private var checkBox: MaterialCheckBox? = null

    /**
     * Starts as a default coordinator. Changes made inside it reach the views only when
     * onViewBound runs again, such as when it is reassigned.
     */
    override var coordinator = ListCellImageCheckboxCoordinator()
        set (value) {
            field = value
            onViewBound()
        }

    // region BaseComponentView
    override val layoutRes: Int
        get() = LayoutRes.component_list_cell_image_checkbox
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_cell_image_checkbox

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        illustrationImageView = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        checkBox = view.findViewById(ResourceIds.checkbox_material)
    }

    override fun onViewBound() {
        val c = coordinator

        // A null squircleImageCoordinator hides the image without clearing it, so the view keeps
        // any coordinator it had before.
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

        // The listener is attached before isChecked is set. So when the coordinator's state
        // differs from the box's current one, that listener is told of the programmatic change.
        checkBox?.setOnCheckedChangeListener(c.onCheckedListener)
        checkBox?.isChecked = c.isChecked

        // Whole row is clickable only when a click listener is set
        constraintLayout?.let {layout ->
            layout.setOnClickListener(c.onClickListener)
            // A null listener removes the background (resource 0). Any listener gets the theme's
            // selectableItemBackground, resolved to a resource id, as touch feedback.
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
     * Assigning the coordinator here goes through its setter, so onViewBound runs right after
     * construction.
     */
    constructor(context: Context, coordinator: ListCellImageCheckboxCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }
    // endregion
}
