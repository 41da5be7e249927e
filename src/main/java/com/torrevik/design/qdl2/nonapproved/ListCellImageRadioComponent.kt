/*
 * Shows one list row with an optional squircle image, a title and a radio button, taken from a
 * ListCellImageRadioCoordinator. bindView caches the children by resource id, and onViewBound
 * copies the coordinator into them, skipping any view still null. Every coordinator assignment
 * runs onViewBound again. Of the radio state only isChecked is written, so the button reflects the
 * coordinator and reports nothing back.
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
import com.google.android.material.radiobutton.MaterialRadioButton
import ui.coordinators.ListCellImageRadioCoordinator

/**
 * List cell with an image, title and a radio button; the whole row is clickable
 * when a click listener is set.
 *
 * If [coordinator.squircleImageCoordinator] is null, image view will be hidden
 */
class ListCellImageRadioComponent constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<ListCellImageRadioCoordinator>(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    private var constraintLayout: ViewGroup? = null
    private var illustrationImageView: SquircleImageComponent? = null
    private var titleTextView: TextView? = null
    private var checkBox: MaterialRadioButton? = null

    /**
     * Assigning here refreshes the row at once. Edits inside the current coordinator need a
     * reassignment or another onViewBound call before they show.
     */
    override var coordinator: ListCellImageRadioCoordinator = ListCellImageRadioCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    // region BaseComponentView

    override val layoutRes: Int
        get() = LayoutRes.component_list_cell_image_radio

    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_cell_image_radio

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        illustrationImageView = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        checkBox = view.findViewById(ResourceIds.checkbox_material)
    }

    override fun onViewBound() {
        val c = coordinator

        // For example, a coordinator whose squircleImageCoordinator is null and whose title is set
        // shows only the title and the radio button. The hidden image keeps its earlier
        // coordinator.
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
        checkBox?.isChecked = c.isChecked

        constraintLayout?.let {layout ->
            layout.setOnClickListener(c.onClickListener)
            // The background follows the listener so that touch feedback matches clickability.
            // With no listener the background is resource 0. With a listener it is the resolved
            // selectableItemBackground.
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
     * Builds the row with no XML attributes. Then the coordinator setter runs onViewBound.
     */
    constructor(
        context: Context,
        coordinator: ListCellImageRadioCoordinator
    ) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }
    // endregion
}
