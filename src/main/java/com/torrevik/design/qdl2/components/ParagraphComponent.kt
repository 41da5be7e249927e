/*
 * Shows one block of paragraph text taken from a ParagraphCoordinator. bindView finds the text
 * view in the inflated layout, and onViewBound copies coordinator.text into it. Reassigning
 * coordinator runs onViewBound again, which does nothing while the text view is still null.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.ParagraphCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class ParagraphComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ParagraphCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var paragraphTextView: TextView? = null

    override var coordinator: ParagraphCoordinator = ParagraphCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_paragraph
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_paragraph

    override fun bindView(view: View) {
        // The cast throws if the layout has no tv_paragraph view.
        paragraphTextView = view.findViewById(ResourceIds.tv_paragraph) as TextView
    }

    override fun onViewBound() {
        paragraphTextView?.apply {
            text = coordinator.text
        }
    }

    /**
     * Builds the view with default attrs and styles, then goes through the coordinator setter so
     * that onViewBound runs with the given text.
     */
    constructor(context: Context, coordinator: ParagraphCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
