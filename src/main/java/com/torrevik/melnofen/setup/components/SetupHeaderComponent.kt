/*
 * Wraps a header layout that takes no data. A NoOpCoordinator is stored so the view fits the
 * BaseComponentView contract, but no child view is captured and onViewBound writes nothing.
 * Assigning a coordinator, through either the property or the second constructor, therefore
 * changes nothing on screen.
 */
package com.torrevik.melnofen.setup.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import com.torrevik.R
import setup2.NoOpCoordinator

internal class SetupHeaderComponent : BaseComponentView<NoOpCoordinator> {
    override var coordinator = NoOpCoordinator()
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
            context, attributeSet, defStyleAttr, defStyleRes
    )

    constructor(context: Context, coordinator: NoOpCoordinator) :
            this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() {
        return R.layout.component_setup_header
    }

    override val viewModelLayoutRes: Int get() {
        return R.layout.viewmodel_component_setup_header
    }

    /**
     * Left empty because onViewBound reads no child view.
     */
    override fun bindView(view: View) {

    }

    override fun onViewBound() {
        // nothing to bind
    }
}
