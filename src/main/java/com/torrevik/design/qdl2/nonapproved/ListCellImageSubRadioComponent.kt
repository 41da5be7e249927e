/*
 * Binds a list cell made of an image, a title, a subtitle and a radio button to a
 * ListCellImageSubRadioCoordinator. bindView stores the root, image, title, subtitle and radio
 * views found by id. onViewBound copies the coordinator's values into each of them, but only for
 * fields that isInitialized reports as assigned. Assigning coordinator, directly or through the
 * secondary constructor, calls onViewBound straight away, so the views must tolerate being filled
 * before or after bindView.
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
import ui.coordinators.ListCellImageSubRadioCoordinator

/**
 * _**Desc**_
 *
 * [BaseComponentView] that displays a title, subtitle, image and a radio button, optionally clickable.
 *
 * _**Data Binding**_
 *
 * `coordinator`: ViewModel coordinator for view displaying a title, subtitle and image, a radio button and an
 * optional click listener
 *
 * _**View Model Layouts**_
 *
 * `@layout/viewmodel_component_list_cell_image_sub_radio.xml`
 */
class ListCellImageSubRadioComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellImageSubRadioCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var constraintLayout: ViewGroup
    private lateinit var illustrationImageView: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    /**
     * The field is named checkBox but holds a MaterialRadioButton, looked up under the
     * checkbox_material id.
     */
    private lateinit var checkBox: MaterialRadioButton

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        illustrationImageView = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        checkBox = view.findViewById(ResourceIds.checkbox_material)
    }

    /**
     * The initial value bypasses the setter, so only later assignments trigger onViewBound.
     */
    override var coordinator: ListCellImageSubRadioCoordinator = ListCellImageSubRadioCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun onViewBound() {
        // Each view is only updated once it has been bound
        coordinator.let {
            if (::illustrationImageView.isInitialized) {
                // A non-null image coordinator is passed on and setVisible(true) is called. A null
                // one takes the elvis branch, which calls setVisible(false).
                it.squircleImageCoordinator?.let {  imageViewCoordinator ->
                    illustrationImageView.coordinator = imageViewCoordinator
                    illustrationImageView.setVisible(true)
                } ?: illustrationImageView.setVisible(false)
            }

            if (::titleTextView.isInitialized) {
                titleTextView.text = it.title
            }

            if (::subtitleTextView.isInitialized) {
                subtitleTextView.text = it.subtitle
            }

            if (::checkBox.isInitialized) {
                // The radio button receives only the coordinator's checked state, and this
                // component sets no change listener on it.
                checkBox.isChecked = it.isChecked
            }

            if (::constraintLayout.isInitialized) {
                constraintLayout.setOnClickListener(it.clickListener)

                // A null click listener clears the background with resource 0. Otherwise the
                // theme's selectableItemBackground is resolved and applied, so the cell shows
                // press feedback only when it is clickable.
                if (it.clickListener == null) {
                    constraintLayout.setBackgroundResource(0)
                } else {
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    constraintLayout.setBackgroundResource(outValue.resourceId)
                }
            }
        }
    }

    override val layoutRes: Int get() {
        return LayoutRes.component_list_cell_image_sub_radio
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_cell_image_sub_radio
    }

    /**
     * Creates the view with default attributes, then assigns coordinator, whose setter calls
     * onViewBound.
     */
    constructor(context: Context, coordinator: ListCellImageSubRadioCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
