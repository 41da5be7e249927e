/*
 * Shows one small MaterialButton from a ButtonSecondarySmallCoordinator: bindView keeps the button
 * found in the inflated layout, and onViewBound copies title, click listener and enabled flag onto
 * it. Setting coordinator stores it and reruns that copy.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.ButtonSecondarySmallCoordinator
import com.torrevik.R
import com.google.android.material.button.MaterialButton

/**
 * Buttons Component
 */
class ButtonSecondarySmallComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ButtonSecondarySmallCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     *  Button
     */
    private lateinit var button: MaterialButton

    /**
     *  Button Coordinator
     */
    override var coordinator: ButtonSecondarySmallCoordinator = ButtonSecondarySmallCoordinator()
        set(value) {
            // Field first, then refresh, so onViewBound sees the new coordinator.
            field = value
            onViewBound()
        }

    /**
     * Component layout
     */
    override val layoutRes: Int
        get() = R.layout.component_button_secondary_small
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_button_secondary_small

    override fun bindView(view: View) {
        button = view.findViewById(R.id.btn_primary_private)
    }

    override fun onViewBound() {
        // Nothing is applied before bindView has stored the button; lateinit access there would
        // throw.
        if (::button.isInitialized) {
            button.run {
                text = coordinator.title
                setOnClickListener(coordinator.onClickListener)
                isEnabled = coordinator.isEnabled
            }
        }
    }
}
