/*
 * Inflates a fixed pair of layouts and stores a PlaceholderCoordinator without reading it. Both
 * bindView and onViewBound are empty, so setting a coordinator through the property or the
 * secondary constructor changes nothing on screen.
 */
package com.torrevik.melnofen.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import com.torrevik.R
import melnofen.header.PlaceholderCoordinator

class EmptyListToggleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<PlaceholderCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override val layoutRes: Int
        get() = R.layout.component_empty_list_toggle

    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_empty_list_toggle

    override var coordinator: PlaceholderCoordinator = PlaceholderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {}

    override fun onViewBound() { }

    /**
     * Convenience constructor for building the view in code. It delegates to the single-context
     * overload, so attributes and styles keep their defaults.
     */
    constructor(context: Context,
                coordinator: PlaceholderCoordinator) : this(context) {
        this.coordinator = coordinator
    }
}
