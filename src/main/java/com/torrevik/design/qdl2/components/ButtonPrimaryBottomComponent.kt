/*
 * Shows one MaterialButton driven by a ButtonPrimaryCoordinator, using the bottom-placement
 * layouts. bindView finds the button, and onViewBound copies title, click listener and enabled
 * flag onto it; assigning a new coordinator reruns that copy.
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
 * Bottom Buttons Component
 */
class ButtonPrimaryBottomComponent @JvmOverloads constructor(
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
            // Stored before onViewBound runs, since onViewBound reads coordinator and would
            // otherwise apply the previous values.
            field = value
            onViewBound()
        }

    /**
     * Component layout
     */
    override val layoutRes: Int
        get() = R.layout.component_button_primary_bottom

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_button_primary_bottom

    /**
     * Lets code build the component with a coordinator in hand; the assignment goes through the
     * setter, which updates the button only if bindView has already run.
     */
    constructor(context: Context, coordinator: ButtonPrimaryCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        button = view.findViewById(R.id.btn_primary_private)
    }

    override fun onViewBound() {
        if (::button.isInitialized) {
            button.run {
                text = coordinator.title
                setOnClickListener(coordinator.onClickListener)
                isEnabled = coordinator.isEnabled
            }
        }
    }
}
