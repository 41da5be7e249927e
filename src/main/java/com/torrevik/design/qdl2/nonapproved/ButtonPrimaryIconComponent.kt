/*
 * Renders a MaterialButton from a ButtonPrimaryIconCoordinator: the title, title color, click
 * listener, enabled state and optional icon are copied onto the button found in bindView. Every
 * coordinator assignment repeats this through onViewBound.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.google.android.material.button.MaterialButton
import ui.coordinators.ButtonPrimaryIconCoordinator

class ButtonPrimaryIconComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ButtonPrimaryIconCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var button: MaterialButton

    /**
     * Re-applied on every assignment; until bindView has set the button, onViewBound does nothing.
     */
    override var coordinator: ButtonPrimaryIconCoordinator = ButtonPrimaryIconCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int get() = LayoutRes.component_button_primary_icon

    override fun bindView(view: View) {
        button = view.findViewById(ResourceIds.btn_secondary_private)
    }

    override fun onViewBound() {
        if (::button.isInitialized) {
            // titleTextColor is used as a color resource id and resolved through
            // ContextCompat.getColor, so it must name an existing color resource.
            button.apply {
                text = coordinator.title
                // Set custom colors
                setTextColor(ContextCompat.getColor(context, coordinator.titleTextColor))
                // Configure callback
                setOnClickListener(coordinator.onClickListener)
                // Configure enabled state
                isEnabled = coordinator.isEnabled
                // Apply icon
                coordinator.iconRes?.toInt()?.run {
                    // A null iconRes skips this step, so an icon set by an earlier coordinator
                    // stays on the button.
                    icon = ContextCompat.getDrawable(context, this)
                }
            }
        }
    }

    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_button_primary_icon

}
