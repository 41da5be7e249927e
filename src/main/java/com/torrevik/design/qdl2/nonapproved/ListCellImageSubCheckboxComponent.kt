/*
 * Binds a list cell made of an image, a title, a subtitle and a checkbox to a
 * ListCellImageSubCheckboxCoordinator. bindView looks up the five child views by resource id and
 * stores them in lateinit fields. onViewBound then copies the coordinator's values into whichever
 * of those fields are already assigned. Assigning coordinator, which the secondary constructor
 * also does, runs onViewBound at once, so the fields may still be unassigned at that point and
 * each one is checked with isInitialized first.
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
import ui.coordinators.ListCellImageSubCheckboxCoordinator

/**
 * _**Desc**_
 *
 * [BaseComponentView] that displays a title, subtitle, image and a checkbox, optionally clickable.
 *
 * _**Data Binding**_
 *
 * `coordinator`: ViewModel coordinator for view displaying a title, subtitle and image, a checkbox and an optional
 * click listener
 *
 * _**View Model Layouts**_
 *
 * `@layout/viewmodel_component_list_cell_image_sub_checkbox.xml`
 */
class ListCellImageSubCheckboxComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellImageSubCheckboxCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Root of the cell. It receives the coordinator's click listener, plus either a ripple
     * background or none to match.
     */
    private lateinit var constraintLayout: ViewGroup
    private lateinit var squircleImageComponent: SquircleImageComponent
    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var checkBox: MaterialCheckBox

    override fun bindView(view: View) {
        constraintLayout = view.findViewById(ResourceIds.constraintLayout)
        squircleImageComponent = view.findViewById(ResourceIds.iv_illustration)
        titleTextView = view.findViewById(ResourceIds.title)
        subtitleTextView = view.findViewById(ResourceIds.subtitle)
        checkBox = view.findViewById(ResourceIds.checkbox_material)
    }

    /**
     * Starts as an empty coordinator. The initializer writes the backing field without going
     * through the setter, so only later assignments call onViewBound to refresh the views.
     */
    override var coordinator: ListCellImageSubCheckboxCoordinator = ListCellImageSubCheckboxCoordinator()
    set(value) {
        field = value
        onViewBound()
    }

    override fun onViewBound() {
        // Each view is only updated once it has been bound
        coordinator.let {
            if (::squircleImageComponent.isInitialized) {
                // A non-null image coordinator is handed to the image and setVisible(true) is
                // called. A null one falls to the elvis branch, which calls setVisible(false)
                // instead.
                it.squircleImageCoordinator?.let {  imageViewCoordinator ->
                    squircleImageComponent.coordinator = imageViewCoordinator
                    squircleImageComponent.setVisible(true)
                } ?: squircleImageComponent.setVisible(false)
            }

            if (::titleTextView.isInitialized) {
                titleTextView.text = it.title
            }

            if (::subtitleTextView.isInitialized) {
                subtitleTextView.text = it.subtitle
            }

            if (::checkBox.isInitialized) {
                // The listener is detached while the checked state is applied, so applying the
                // state does not reach any listener; this coordinator's listener is attached after.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = it.isChecked
                // If the coordinator's checkedListener is null, the checkbox ends up with no
                // listener at all.
                checkBox.setOnCheckedChangeListener(it.checkedListener)
            }

            if (::constraintLayout.isInitialized) {
                constraintLayout.setOnClickListener(it.clickListener)

                // With no click listener, the background is cleared with resource 0. Otherwise the
                // theme's selectableItemBackground is resolved, following references because the
                // last argument is true, and its resourceId becomes the background, giving press
                // feedback.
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
        return LayoutRes.component_list_cell_image_sub_checkbox
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_cell_image_sub_checkbox
    }

    /**
     * Builds the view with default attributes, then assigns coordinator so that the setter calls
     * onViewBound.
     */
    constructor(context: Context, coordinator: ListCellImageSubCheckboxCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
