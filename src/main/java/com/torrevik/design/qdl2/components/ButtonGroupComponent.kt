/*
 * Pairs a primary and a secondary button in one view and feeds each from its own sub-coordinator
 * of a ButtonGroupCoordinator. bindView looks up both child components in the inflated layout, and
 * onViewBound hands them the buttonPrimaryCoordinator and buttonSecondaryCoordinator, whose own
 * setters then refresh each button.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.ButtonGroupCoordinator
import com.torrevik.R

/**
 * Buttons Component
 */
class ButtonGroupComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ButtonGroupCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var primaryButton: ButtonPrimaryComponent
    private lateinit var secondaryButton: ButtonSecondaryComponent

    /**
     * The initial value is stored without running the setter, so only later assignments push
     * sub-coordinators into the buttons; the field is set first because onViewBound reads it.
     */
    override var coordinator: ButtonGroupCoordinator = ButtonGroupCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = R.layout.component_button_group
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_button_group

    override fun bindView(view: View) {
        primaryButton = view.findViewById(R.id.btn_primary_component_private)
        secondaryButton = view.findViewById(R.id.btn_secondary_component_private)
    }

    override fun onViewBound() {
        with(coordinator) {
            // The base view may call this before the buttons are bound
            if (::primaryButton.isInitialized) primaryButton.coordinator = buttonPrimaryCoordinator
            if (::secondaryButton.isInitialized) secondaryButton.coordinator = buttonSecondaryCoordinator
        }
    }
}
