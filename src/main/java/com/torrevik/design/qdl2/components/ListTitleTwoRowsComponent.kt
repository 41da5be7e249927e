/*
 * Renders a two-line list row, a title above a subtitle, from the values held in a
 * ListTitleTwoRowsCoordinator. bindView looks up the container and both text views in the inflated
 * layout and keeps them in fields. onViewBound then copies text, colours and the click listener
 * from the current coordinator into those views. Assigning a new coordinator re-runs onViewBound
 * at once, but until bindView has run every view field is null, so such an assignment changes
 * nothing on screen.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListTitleTwoRowsCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class ListTitleTwoRowsComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<ListTitleTwoRowsCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var container: ViewGroup? = null
    private var titleTextView: TextView? = null
    private var subtitleTextView: TextView? = null

    /**
     * Starts as a default-constructed coordinator so the property is never null, and the setter
     * pushes each new value to the views immediately.
     */
    override var coordinator: ListTitleTwoRowsCoordinator = ListTitleTwoRowsCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_list_title_two_rows
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_title_two_rows

    override fun bindView(view: View) {
        // findViewById returns null for a missing id and the cast then throws, so the layout must
        // contain container, title and subtitle.
        container = view.findViewById(ResourceIds.container) as ViewGroup
        titleTextView = view.findViewById(ResourceIds.title) as TextView
        subtitleTextView = view.findViewById(ResourceIds.subtitle) as TextView
    }

    override fun onViewBound() {
        // Reads the property once so every view below is filled from the same coordinator
        // instance.
        val coordinator = coordinator

        container?.apply {
            setOnClickListener(coordinator.onClickListener)
            // Only clickable rows get the touch feedback background
            if (coordinator.onClickListener == null) {
                setBackgroundResource(0)
            } else {
                val typedValue = TypedValue()
                // With resolveRefs set to true, typedValue.resourceId holds the theme's drawable
                // for selectableItemBackground, and that drawable becomes the row's pressed
                // feedback.
                this@ListTitleTwoRowsComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                setBackgroundResource(typedValue.resourceId)
            }
        }
        titleTextView?.apply {
            text = coordinator.title
            // titleColor is a colour resource id, not a colour value; ContextCompat.getColor turns
            // it into a colour int and throws if the id does not resolve.
            setTextColor(ContextCompat.getColor(this@ListTitleTwoRowsComponent.context, coordinator.titleColor))
        }
        subtitleTextView?.apply {
            text = coordinator.subtitle
            setTextColor(ContextCompat.getColor(this@ListTitleTwoRowsComponent.context, coordinator.subtitleColor))
        }
    }
}
