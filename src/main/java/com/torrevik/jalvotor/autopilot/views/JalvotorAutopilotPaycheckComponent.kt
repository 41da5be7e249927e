/*
 * Renders a paycheck card whose child views are all fed from a single
 * JalvotorAutopilotPaycheckCoordinator. bindView looks up the children in the inflated layout, and
 * onViewBound pushes the coordinator's values into each child. Because the coordinator setter
 * calls onViewBound too, a new coordinator can arrive before bindView has run, so each child is
 * updated only once its field is initialized. The amount and description strings are wrapped in
 * text coordinators, while the icon and button coordinators are passed through unchanged.
 */
package com.torrevik.jalvotor.autopilot.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import app.component.BaseComponentView
import app.components.ParagraphCoordinator
import app.components.TitleLargeCoordinator
import autopilot.JalvotorAutopilotPaycheckCoordinator
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent
import com.torrevik.design.qdl2.components.ButtonSecondaryComponent
import com.torrevik.design.qdl2.components.ParagraphComponent
import com.torrevik.design.qdl2.components.TitleLargeComponent
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.R

/**
 * Paycheck card for autopilot: bank icon, amount, description, an info icon and two buttons, all
 * driven by one JalvotorAutopilotPaycheckCoordinator.
 */
class JalvotorAutopilotPaycheckComponent @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : BaseComponentView<JalvotorAutopilotPaycheckCoordinator>(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
) {
    private lateinit var infoIcon: ImageView
    private lateinit var bankIconComponent: SquircleImageComponent
    private lateinit var amountComponent: TitleLargeComponent
    private lateinit var descriptionComponent: ParagraphComponent
    private lateinit var secondaryButtonComponent: ButtonSecondaryComponent
    private lateinit var primaryButtonComponent: ButtonPrimaryComponent

    /**
     * Every assignment re-pushes all values into the children, so replacing the whole coordinator
     * is how the card is updated.
     */
    override var coordinator: JalvotorAutopilotPaycheckCoordinator = JalvotorAutopilotPaycheckCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Each ID must exist in the layout named by layoutRes, since every result is stored into a
     * non-null lateinit field.
     */
    override fun bindView(view: View) {
        with(view) {
            infoIcon = findViewById(R.id.info_icon)
            bankIconComponent = findViewById(R.id.bank_icon)
            amountComponent = findViewById(R.id.amount)
            descriptionComponent = findViewById(R.id.description)
            secondaryButtonComponent = findViewById(R.id.button_edit_paycheck)
            primaryButtonComponent = findViewById(R.id.button_continue)
        }
    }

    override fun onViewBound() {
        // The coordinator may be set before the views are bound.
        if (::infoIcon.isInitialized) {
            // A null listener skips setOnClickListener, so a listener from an earlier coordinator
            // stays attached.
            coordinator.infoClickListener?.let { infoIcon.setOnClickListener(it) }
        }

        if (::bankIconComponent.isInitialized) bankIconComponent.coordinator = coordinator.bankIcon
        // The coordinator holds a plain amount, which is wrapped here into a
        // TitleLargeCoordinator.
        if (::amountComponent.isInitialized) amountComponent.coordinator = TitleLargeCoordinator(coordinator.amount)
        if (::descriptionComponent.isInitialized) descriptionComponent.coordinator = ParagraphCoordinator(coordinator.description)
        if (::secondaryButtonComponent.isInitialized) secondaryButtonComponent.coordinator = coordinator.secondaryButtonCoordinator
        if (::primaryButtonComponent.isInitialized) primaryButtonComponent.coordinator = coordinator.primaryButtonCoordinator
    }

    override val layoutRes: Int
        get() = R.layout.component_jalvotor_autopilot_paycheck
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_jalvotor_chip_group
}
