/*
 * Renders the disabled variant of the slim text-and-icon card from a
 * CardSlimTextIconDisabledCoordinator. The icon, text and card views are found once in bindView
 * and stay null if the layout lacks them. onViewBound then pushes text, click listener and
 * optional icon data into whichever views exist. Because the coordinator setter calls onViewBound
 * itself, each new coordinator is reflected immediately without a separate refresh call.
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
import com.google.android.material.card.MaterialCardView
import ui.coordinators.CardSlimTextIconDisabledCoordinator

class CardSlimTextIconDisabledComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : BaseComponentView<CardSlimTextIconDisabledCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Convenience constructor for code that has the data ready: the primary constructor builds the
     * view first, then the coordinator setter binds the given data.
     */
    constructor(context: Context, coordinator: CardSlimTextIconDisabledCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    // initialize with the default representation
    override var coordinator: CardSlimTextIconDisabledCoordinator = CardSlimTextIconDisabledCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    // view items (bound via findViewById in bindView) that receive data from the coordinator

    private var squircleImageComponent: com.torrevik.design.qdl2.nonapproved.SquircleImageComponent? = null
    private var textView: TextView? = null
    private var cardView: MaterialCardView? = null

    override fun bindView(view: View) {
        this.squircleImageComponent = view.findViewById(ResourceIds.icon)
        this.textView = view.findViewById(ResourceIds.text)
        this.cardView = view.findViewById(ResourceIds.cardView)
    }

    override fun onViewBound() {

        coordinator.let {
            this.cardView?.let { cardView ->
                if (it.clickListener != null) {
                    cardView.setOnClickListener(it.clickListener)
                }
            }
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

    override val layoutRes: Int get() = LayoutRes.component_card_slim_text_icon_disabled
    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_card_slim_text_icon_disabled
}
