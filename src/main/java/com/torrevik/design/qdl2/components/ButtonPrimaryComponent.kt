/*
 * Shows one MaterialButton whose text, click listener and enabled state come from a
 * ButtonPrimaryCoordinator. bindView stores the button found in the layout, and onViewBound copies
 * the coordinator's values onto it, which also happens on each coordinator assignment.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.ButtonPrimaryCoordinator
import com.torrevik.R
import com.google.android.material.button.MaterialButton

/**
 * Buttons Component
 */
class ButtonPrimaryComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ButtonPrimaryCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     *  Primary Button
     */
    private lateinit var button: MaterialButton

    /**
     *  Button Coordinator
     */
    override var coordinator: ButtonPrimaryCoordinator = ButtonPrimaryCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Component layout
     */
    override val layoutRes: Int
        get() = R.layout.component_button_primary
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_button_primary

    override fun bindView(view: View) {
        button = view.findViewById(R.id.btn_primary_private)
    }

    /**
     * With no bound button nothing is applied; the values only reach the button through an
     * onViewBound call made after bindView.
     */
    override fun onViewBound() {
        if (::button.isInitialized) {
            button.run {
                text = coordinator.title
                setOnClickListener(coordinator.onClickListener)
                // Set after the listener: View.setOnClickListener marks the button clickable,
                // while a false isEnabled still keeps it from taking clicks.
                isEnabled = coordinator.isEnabled
            }
        }
    }
}
