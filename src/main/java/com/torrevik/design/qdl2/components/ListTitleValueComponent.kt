/*
 * Renders a list row that shows a title, with an optional trailing icon, next to a value, all
 * taken from a ListTitleValueCoordinator. bindView stores the title, value and container views
 * found in the inflated layout. onViewBound writes text, colours, the icon and click handling into
 * them from the current coordinator. Setting coordinator calls onViewBound again right away;
 * before bindView has run the view fields are null, and the ?. blocks skip them.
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
import app.components.ListTitleValueCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class ListTitleValueComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<ListTitleValueCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var titleTextView: TextView? = null
    private var valueTextView: TextView? = null
    private var container: ViewGroup? = null

    override var coordinator: ListTitleValueCoordinator = ListTitleValueCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_list_title_value
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_list_title_value

    override fun bindView(view: View) {
        // A missing id makes findViewById return null and the cast then throws, so the layout must
        // define tv_title, tv_value and container.
        titleTextView = view.findViewById(ResourceIds.tv_title) as TextView
        valueTextView = view.findViewById(ResourceIds.tv_value) as TextView
        container = view.findViewById(ResourceIds.container) as ViewGroup
    }

    override fun onViewBound() {
        val coordinator = coordinator

        titleTextView?.apply {
            text = coordinator.title
            setTextColor(ContextCompat.getColor(this@ListTitleValueComponent.context, coordinator.titleColor))
            // An icon of 0 means no icon, so any previous drawable is cleared
            coordinator.titleIcon.takeIf { it != 0 }?.let {
                // The icon goes in the right slot, sized to the drawable's own bounds. Because let
                // returns Unit here, the elvis branch runs only when takeIf gives null.
                setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, it, 0
                )
            } ?: setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        valueTextView?.apply {
            text = coordinator.value
            // valueColor, like titleColor above, is a colour resource id resolved through
            // ContextCompat.getColor, which throws for an id that does not exist.
            setTextColor(ContextCompat.getColor(this@ListTitleValueComponent.context, coordinator.valueColor))
        }
        container?.apply {
            setOnClickListener(coordinator.onClickListener)
            // Only clickable rows get the touch feedback background
            if (coordinator.onClickListener == null) {
                setBackgroundResource(0)
            } else {
                val typedValue = TypedValue()
                // The resourceId of the resolved attribute is the theme's selectable background
                // drawable, which gives clickable rows their pressed state.
                this@ListTitleValueComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                setBackgroundResource(typedValue.resourceId)
            }
        }
    }

    /**
     * Delegates to the primary constructor with default attrs and styles, then assigns coordinator
     * through its setter, which calls onViewBound with the given values.
     */
    constructor(context: Context, coordinator: ListTitleValueCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
