/*
 * Shows one MaterialButton driven by a ButtonSecondaryCoordinator, using the bottom secondary
 * layouts. bindView finds the button, and onViewBound copies title, listener and enabled flag from
 * the coordinator; the coordinator setter reruns that copy.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.ButtonSecondaryCoordinator
import com.torrevik.R
import com.google.android.material.button.MaterialButton

/**
 * Bottom Buttons Component
 */
class ButtonSecondaryBottomComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ButtonSecondaryCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     *  Secondary Button
     */
    private lateinit var button: MaterialButton

    /**
     *  Button Coordinator
     */
    override var coordinator: ButtonSecondaryCoordinator = ButtonSecondaryCoordinator()
        set(value) {
            // Assigned before onViewBound so the refresh reads the new coordinator rather than the
            // old one.
            field = value
            onViewBound()
        }

    /**
     * Component layout
     */
    override val layoutRes: Int
        get() = R.layout.component_button_secondary_bottom

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_button_secondary_bottom

    override fun bindView(view: View) {
        button = view.findViewById(R.id.btn_secondary_private)
    }

    override fun onViewBound() {
        // Guards against a coordinator set before bindView; reading an unset lateinit would throw
        // UninitializedPropertyAccessException.
        if (::button.isInitialized) {
            button.run {
                text = coordinator.title
                setOnClickListener(coordinator.onClickListener)
                isEnabled = coordinator.isEnabled
            }
        }
    }
}
