/*
 * Shows one MaterialButton driven by a ButtonSecondaryCoordinator, and unlike the other single
 * buttons here it also takes its text color from the coordinator. onViewBound applies title,
 * color, listener and enabled flag, and both the setter and the coordinator constructor route
 * through it.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ButtonSecondaryCoordinator
import com.torrevik.R
import com.google.android.material.button.MaterialButton

/**
 * Buttons Component
 */
class ButtonSecondaryComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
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
            field = value
            onViewBound()
        }

    /**
     * Component layout
     */
    override val layoutRes: Int
        get() = R.layout.component_button_secondary
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_button_secondary

    /**
     * Delegates to the main constructor with no attributes, then sets coordinator through its
     * setter so the refresh logic runs.
     */
    constructor(context: Context, coordinator: ButtonSecondaryCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        button = view.findViewById(R.id.btn_secondary_private)
    }

    override fun onViewBound() {
        if (::button.isInitialized) {
            button.run {
                text = coordinator.title
                // titleTextColor is a color resource id, resolved against the button's context
                // into a color int; an id that is not a color resource makes
                // ContextCompat.getColor throw Resources.NotFoundException.
                setTextColor(ContextCompat.getColor(context, coordinator.titleTextColor))
                setOnClickListener(coordinator.onClickListener)
                isEnabled = coordinator.isEnabled
            }
        }
    }
}
