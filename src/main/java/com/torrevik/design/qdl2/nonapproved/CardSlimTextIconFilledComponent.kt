/*
 * Displays the filled slim card: text plus an optional squircle icon, both taken from a
 * CardSlimTextIconFilledCoordinator. This variant binds no card view or click listener; only the
 * text and icon views are looked up in bindView. Setting coordinator, directly or via the
 * two-argument constructor, calls onViewBound, which writes to the views with null-safe calls and
 * skips any that were not found.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.ui.view.setVisible
import ui.coordinators.CardSlimTextIconFilledCoordinator

class CardSlimTextIconFilledComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : BaseComponentView<CardSlimTextIconFilledCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Builds the view through the primary constructor, then assigns the coordinator so its setter
     * binds the data at once.
     */
    constructor(context: Context, coordinator: CardSlimTextIconFilledCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    // initialize with the default representation
    override var coordinator: CardSlimTextIconFilledCoordinator = CardSlimTextIconFilledCoordinator()
        set(value) {
            field = value
            onViewBound()
        } 

    // view items (bound via findViewById in bindView) that receive data from the coordinator

    private var squircleImageComponent: com.torrevik.design.qdl2.nonapproved.SquircleImageComponent? = null
    private var textView: TextView? = null

    override fun bindView(view: View) {
        this.squircleImageComponent = view.findViewById(ResourceIds.icon)
        this.textView = view.findViewById(ResourceIds.text)
    }

    override fun onViewBound() {

        coordinator.let {
            this.textView?.text = it.text
            this.squircleImageComponent?.let { squircleComponent ->
                if(it.squircleCoordinator != null) {
                    squircleComponent.coordinator = it.squircleCoordinator!!
                    squircleComponent.setVisible(true)
                } else {
                    squircleComponent.setVisible(false)
                }
            }
        }
    }

    override val layoutRes: Int get() = LayoutRes.component_card_slim_text_icon_filled
    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_card_slim_text_icon_filled
}
