/*
 * Renders a title next to a MaterialButton, taking the title, the button label and the button's
 * click listener from a TitleButtonCoordinator. bindView finds both views in the inflated layout.
 * onViewBound, which the coordinator setter also calls, copies the three values into them. Until
 * bindView has run, both view fields are null and onViewBound changes nothing.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import com.google.android.material.button.MaterialButton
import app.components.TitleButtonCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class TitleButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<TitleButtonCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var textView: TextView? = null
    private var button: MaterialButton? = null

    override var coordinator: TitleButtonCoordinator = TitleButtonCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_title_button
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_title_button

    override fun bindView(view: View) {
        textView = view.findViewById(ResourceIds.title_button_title) as TextView
        // Both casts throw if the layout is missing title_button_title or title_button_button.
        button = view.findViewById(ResourceIds.title_button_button) as MaterialButton
    }

    override fun onViewBound() {
        // Taken once so the title and the button are filled from the same coordinator.
        val coordinator = coordinator
        textView?.apply {
            text = coordinator.title
        }
        button?.apply {
            text = coordinator.buttonText
            // The listener goes on the button only, not on the whole row, and it is replaced on
            // every bind.
            setOnClickListener(coordinator.onClickListener)
        }
    }
}
