/*
 * Shows a single line of caption text: bindView finds the small TextView, and onViewBound writes
 * the coordinator's text into it.
 */
package com.torrevik.design.qdl3.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import coordinators.CaptionCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class CaptionComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<CaptionCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes = LayoutRes.component_caption_3
    override val viewModelLayoutRes = LayoutRes.viewmodel_component_caption_3

    /**
     * Every assignment reruns onViewBound, so a new coordinator updates the caption at once.
     * Before bindView, the TextView reference is null and the write is skipped.
     */
    override var coordinator: CaptionCoordinator = CaptionCoordinator()
            set(value) {
                field = value
                onViewBound()
            }

    private var smallTextView: TextView? = null

    override fun bindView(view: View) {
        with(view) {
            smallTextView = findViewById(ResourceIds.tv_small)
        }
    }

    override fun onViewBound() {
        smallTextView?.text = coordinator.text
    }
}
