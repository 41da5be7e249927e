/*
 * Shows one list row with an optional main squircle image, an optional icon squircle, a title, a
 * subtitle and a radio button, all taken from a ListCellImageIconSubRadioCoordinator. bindView
 * caches the children by resource id. onViewBound, which runs again on every coordinator
 * assignment, pushes each value into them and skips any view still null. The two squircles are
 * shown or hidden independently. For example, a coordinator with only iconSquircleCoordinator set
 * shows the icon beside the text and no main image.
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
import ui.coordinators.ListCellImageIconSubRadioCoordinator

/**
 * List cell with an image, an icon, title, subtitle and a radio button.
 *
 * If [coordinator.squircleImageCoordinator] is null, image view will be hidden
 */
class ListCellImageIconSubRadioComponent constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<ListCellImageIconSubRadioCoordinator>(
        context, attrs, defStyleAttr, defStyleRes
    ) {

    private var constraintLayout: ViewGroup? = null
    private var mainSquircleImageComponent: SquircleImageComponent? = null
    private var iconSquircleImageComponent: SquircleImageComponent? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private var checkBox: MaterialRadioButton? = null

    /**
     * Every assignment runs onViewBound again, so swapping coordinators is how a reused row is
     * refreshed.
     */
    override var coordinator: ListCellImageIconSubRadioCoordinator = ListCellImageIconSubRadioCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_list_cell_image_icon_sub_radio

    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_cell_image_icon_sub_radio


    // region BaseComponentView

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        mainSquircleImageComponent = view.findViewById(ResourceIds.iv_illustration)
        iconSquircleImageComponent = view.findViewById(ResourceIds.icon_squircle)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        checkBox = view.findViewById(ResourceIds.checkbox_material)
    }

    override fun onViewBound() {
        val c = coordinator

        mainSquircleImageComponent?.let {
            val sc = c.squircleImageCoordinator
            if (sc != null) {
                it.coordinator = sc
                it.setVisible(true)
            }
            else {
                it.setVisible(false)
            }
        }
        // The icon is handled the same way as the main image but reads iconSquircleCoordinator. A
        // hidden squircle keeps whatever coordinator it had.
        iconSquircleImageComponent?.let {
            val isc = c.iconSquircleCoordinator
            if (isc != null) {
                it.coordinator = isc
                it.setVisible(true)
            }
            else {
                it.setVisible(false)
            }
        }

        titleTextView?.text = c.title
        subtitleTextView?.text = c.subtitle
        // No checked-change listener is attached, so the radio state only mirrors
        // coordinator.isChecked. Taps on the button itself are not reported through this class.
        checkBox?.isChecked = c.isChecked
        constraintLayout?.let {layout ->
            layout.setOnClickListener(c.onClickListener)
            // A null listener sets background resource 0, which leaves the row without touch
            // feedback. Otherwise the theme's selectableItemBackground is resolved to a resource
            // id and applied.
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
    constructor(context: Context, coordinator: ListCellImageIconSubRadioCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }
    // endregion
}
