/*
 * Shows a single title line from a TitleCoordinator. bindView caches the text view from the
 * inflated layout, and onViewBound writes coordinator.title into it. Reassigning coordinator
 * re-runs onViewBound, which has no effect while the view is still null.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.TitleCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class TitleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var titleTextView: TextView? = null

    override var coordinator: TitleCoordinator = TitleCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_title
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_title

    override fun bindView(view: View) {
        // The cast throws if the layout has no tv_title view.
        titleTextView = view.findViewById(ResourceIds.tv_title) as TextView
    }

    override fun onViewBound() {
        titleTextView?.apply {
            text = coordinator.title
        }
    }

    /**
     * Delegates to the primary constructor with default attrs and styles, then sets coordinator
     * through its setter so that onViewBound applies the title.
     */
    constructor(context: Context, coordinator: TitleCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
