/*
 * Binds a list cell made of a title and an icon to a ListCellRightIconCoordinator, with an
 * optional click on the whole cell. bindView stores the root, title and icon views found by id.
 * onViewBound updates each of them only if isInitialized reports it as assigned. Assigning
 * coordinator calls onViewBound, so assignments made before bindView leave the views untouched
 * until onViewBound runs again.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.ListCellRightIconCoordinator

/**
 * _**Desc**_
 *
 * [BaseComponentView] that displays a title and an icon, optionally clickable.
 *
 * _**Data Binding**_
 *
 * `coordinator`: ViewModel coordinator
 *
 * _**View Model Layouts**_
 *
 * `@layout/viewmodel_component_list_cell_right_icon.xml`
 */
class ListCellRightIconComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ListCellRightIconCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The clickable root of the cell, found under the root id.
     */
    private lateinit var root: View
    private lateinit var titleTextView: TextView
    private lateinit var squircleImageComponent: SquircleImageComponent

    override fun bindView(view: View) {
        root = view.findViewById(ResourceIds.root)
        titleTextView = view.findViewById(ResourceIds.title)
        squircleImageComponent = view.findViewById(ResourceIds.icon)
    }

    /**
     * The initial value bypasses the setter, so only later assignments refresh the views.
     */
    override var coordinator: ListCellRightIconCoordinator = ListCellRightIconCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun onViewBound() {
        // The coordinator is read once into a local, so every view below is filled from the same
        // coordinator instance.
        val boundCoordinator = this.coordinator

        // Each view is only updated once it has been bound
        if (::root.isInitialized) {
            root.setOnClickListener(boundCoordinator.clickListener)

            // A null click listener clears the background with resource 0. Otherwise the theme's
            // selectableItemBackground is resolved and its resourceId applied for press feedback.
            if (boundCoordinator.clickListener == null) {
                root.setBackgroundResource(0)
            } else {
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                root.setBackgroundResource(outValue.resourceId)
            }
        }

        if (::titleTextView.isInitialized) {
            titleTextView.text = boundCoordinator.title
        }

        if (::squircleImageComponent.isInitialized) {
            // The image coordinator is passed straight through, with no null check or visibility
            // change, unlike the cells above that hide a missing image.
            squircleImageComponent.coordinator = boundCoordinator.squircleImageCoordinator
        }
    }

    override val layoutRes: Int get() {
        return LayoutRes.component_list_cell_right_icon
    }

    override val viewModelLayoutRes: Int get() {
        return LayoutRes.viewmodel_component_list_cell_right_icon
    }
}
