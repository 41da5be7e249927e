package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.CaptionCenteredCoordinator

class CaptionCenteredComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : BaseComponentView<CaptionCenteredCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    // initialize with the default representation
    override var coordinator: CaptionCenteredCoordinator = CaptionCenteredCoordinator()
        set(value) {
            // Assigning a coordinator re-applies its text at once. Before bindView runs, the view
            // is still null and the ?. call skips it.
            field = value
            onViewBound()
        } 

    // view items (bound via findViewById in bindView) that receive data from the coordinator

    private var smallTextView: TextView? = null

    override fun bindView(view: View) {
        // Null if the layout has no view with this id, and onViewBound then sets nothing.
        this.smallTextView = view.findViewById(ResourceIds.tv_small)
    }

    override fun onViewBound() {

        // central call to link the data from the coordinator to the view item bound by bindView
        this.smallTextView?.text = coordinator.text
    }

    override val layoutRes: Int get() = LayoutRes.component_caption_centered
    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_caption_centered
}
