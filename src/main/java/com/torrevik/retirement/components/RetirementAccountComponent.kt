/*
 * Shows one selectable retirement account card, with a title, description, a recommended label and
 * a radio button, all driven by a coordinator. bindView finds the views, and onViewBound copies
 * the checked state, the texts and the recommended visibility from the coordinator and attaches
 * its click listener to the card. Assigning a coordinator refills the card immediately, but before
 * bindView the null views make the writes do nothing.
 */
package com.torrevik.retirement.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import app.component.BaseComponentView
import app.retirement.components.RetirementAccountCoordinator
import app.ui.view.setVisible
import com.torrevik.R

class RetirementAccountComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<RetirementAccountCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The initializer bypasses the setter, so the default coordinator is not applied until
     * onViewBound is called some other way.
     */
    override var coordinator: RetirementAccountCoordinator = RetirementAccountCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = R.layout.component_retirement_account
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_retirement_account

    private var titleTextView: TextView? = null
    private var descriptionTextView: TextView? = null
    private var recommendedTextView: TextView? = null

    private var cardView: MaterialCardView? = null
    private var radioButton: MaterialRadioButton? = null

    /**
     * The setter call applies this coordinator to any views that are already bound at this point.
     */
    constructor(context: Context, coordinator: RetirementAccountCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        titleTextView = view.findViewById(R.id.account_type_text)
        descriptionTextView = view.findViewById(R.id.bullet_point_text)
        recommendedTextView = view.findViewById(R.id.recommended_text)

        cardView = view.findViewById(R.id.cardView)
        // The radio button is looked up by the checkbox_material id.
        radioButton = view.findViewById(R.id.checkbox_material)
    }

    override fun onViewBound() {
        // The checked state is set from the coordinator, not from user taps, so selection must be
        // reflected by supplying an updated coordinator.
        radioButton?.isChecked = coordinator.isChecked
        titleTextView?.text = coordinator.title
        recommendedTextView?.setVisible(coordinator.isRecommended)
        descriptionTextView?.text = coordinator.description

        if (cardView != null) {
            // A listener is attached only when the coordinator has one. A null listener leaves any
            // listener set by an earlier coordinator on the card.
            coordinator.onClickListener?.let {
                cardView?.setOnClickListener(it)
            }
        }
    }
}
