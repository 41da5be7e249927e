/*
 * Shows a paragraph of text: bindView finds the paragraph TextView, and onViewBound writes the
 * coordinator's text into it.
 */
package com.torrevik.design.qdl3.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.ParagraphCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class ParagraphBComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<ParagraphCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes = LayoutRes.component_paragraph_b
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_paragraph

    /**
     * The setter reruns onViewBound on every assignment, so once bindView has found the TextView a
     * new coordinator replaces the displayed text immediately. Before that, the null reference
     * makes the write a no-op.
     */
    override var coordinator: ParagraphCoordinator = ParagraphCoordinator()
            set(value) {
                field = value
                onViewBound()
            }

    private var paragraphTextView: TextView? = null

    override fun bindView(view: View) {
        with(view) {
            paragraphTextView = findViewById(ResourceIds.tv_paragraph)
        }
    }

    override fun onViewBound() {
        paragraphTextView?.text = coordinator.text
    }
}
