/*
 * Wraps a footer layout around a single primary button that takes its settings from the
 * SetupFooterCoordinator held by this view. bindView captures the button. Every assignment to
 * coordinator, including the one made by the coordinator-taking constructor, runs onViewBound,
 * which passes the nested buttonPrimaryCoordinator on to that button.
 */
package com.torrevik.melnofen.setup.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import com.torrevik.design.qdl2.components.ButtonPrimaryComponent
import com.torrevik.R
import setup2.SetupFooterCoordinator

class SetupFooterComponent : BaseComponentView<SetupFooterCoordinator> {
    private lateinit var primaryButton: ButtonPrimaryComponent

    /**
     * Starts as a default SetupFooterCoordinator, so the property always holds a value; replacing
     * it re-applies the button state at once.
     */
    override var coordinator = SetupFooterCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    @JvmOverloads
    constructor(
            context: Context,
            attributeSet: AttributeSet? = null,
            defStyleAttr: Int = 0,
            defStyleRes: Int = 0
    ) : super(
            context,
            attributeSet,
            defStyleAttr,
            defStyleRes
    )

    constructor(context: Context, coordinator: SetupFooterCoordinator) : this(
            context,
            null,
            0,
            0
    ) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() {
        return R.layout.component_setup_footer
    }

    override val viewModelLayoutRes: Int get() {
        return R.layout.viewmodel_component_setup_footer
    }

    override fun bindView(view: View) {
        primaryButton = view.findViewById(R.id.setup_footer_button)
    }

    override fun onViewBound() {
        val currentCoordinator = coordinator

        // Reading an uninitialized lateinit throws, so the hand-off is skipped when the
        // coordinator is assigned before bindView has captured the button.
        if (::primaryButton.isInitialized) {
            primaryButton.coordinator = currentCoordinator.buttonPrimaryCoordinator
        }
    }
}
