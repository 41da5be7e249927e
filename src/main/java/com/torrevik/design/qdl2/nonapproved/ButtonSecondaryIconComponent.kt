/*
 * Renders a MaterialButton the same way as the primary icon button, but from a
 * ButtonSecondaryIconCoordinator. bindView finds the button, and onViewBound copies the title,
 * color resource, click listener, enabled state and optional icon onto it. This is repeated on
 * every coordinator assignment.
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
import ui.coordinators.ButtonSecondaryIconCoordinator

class ButtonSecondaryIconComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<ButtonSecondaryIconCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override var coordinator: ButtonSecondaryIconCoordinator = ButtonSecondaryIconCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Programmatic constructor; the assignment runs through the setter, so the coordinator is
     * rendered the same way as a later update.
     */
    constructor(context: Context, coordinator: ButtonSecondaryIconCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() = LayoutRes.component_button_secondary_icon

    override fun bindView(view: View) {
        button = view.findViewById(ResourceIds.btn_secondary_private)
    }

    private lateinit var button: MaterialButton

    override fun onViewBound() {
        // Skipped until bindView has set the button, because the coordinator setter can call this
        // earlier.
        if (::button.isInitialized) {
            button.apply {
                // titleTextColor is used as a color resource id and resolved through
                // ContextCompat.getColor, so it must name an existing color resource.
                text = coordinator.title
                // Set custom colors
                setTextColor(ContextCompat.getColor(context, coordinator.titleTextColor))
                // Configure callback
                setOnClickListener(coordinator.onClickListener)
                // Configure enabled state
                isEnabled = coordinator.isEnabled
                // Apply icon
                coordinator.iconRes?.toInt()?.run {
                    // Only a non-null iconRes changes the icon; otherwise the icon from an earlier
                    // coordinator stays.
                    icon = ContextCompat.getDrawable(context, this)
                }
            }
        }
    }

    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_button_secondary_icon

}
