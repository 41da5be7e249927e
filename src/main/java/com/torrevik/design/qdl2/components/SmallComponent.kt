/*
 * Shows a single line of small text from a SmallCoordinator. bindView keeps the text view from the
 * inflated layout, and onViewBound writes coordinator.text into it. Assigning coordinator calls
 * onViewBound again, which leaves the screen unchanged until bindView has found the view.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.SmallCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class SmallComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<SmallCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var smallTextView: TextView? = null

    override var coordinator: SmallCoordinator = SmallCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_small
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_small

    override fun bindView(view: View) {
        // The cast throws if tv_small is not in the layout.
        smallTextView = view.findViewById(ResourceIds.tv_small) as TextView
    }

    override fun onViewBound() {
        // Reads the coordinator property directly, as only one of its values is used.
        smallTextView?.apply {
            text = coordinator.text
        }
    }
}
