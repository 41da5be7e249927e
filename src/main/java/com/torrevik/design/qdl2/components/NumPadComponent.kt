/*
 * Hosts a QNumPad and forwards to it the click listener and the optional background colour held in
 * a NumPadCoordinator. bindView finds the pad in the inflated layout. onViewBound applies the
 * coordinator's settings to the pad, and it also runs whenever coordinator is reassigned.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import com.torrevik.design.widgets.QNumPad
import app.components.NumPadCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

internal class NumPadComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<NumPadCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    private var numPad: QNumPad? = null

    override var coordinator: NumPadCoordinator = NumPadCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override val layoutRes: Int
        get() = LayoutRes.component_num_pad
    override val viewModelLayoutRes: Int
        get() = LayoutRes.viewmodel_component_num_pad

    override fun bindView(view: View) {
        // The cast throws if the layout lacks num_pad_private.
        numPad = view.findViewById(ResourceIds.num_pad_private) as QNumPad
    }

    override fun onViewBound() {
        val coordinator = coordinator

        numPad?.apply {
            // The listener is set on every bind, so each bind replaces the listener set by the
            // previous coordinator.
            setOnNumPadClickListener(coordinator.onNumPadClickListener)
            // A null backgroundColor skips the call, so the pad keeps whatever colour it had,
            // including one set by an earlier coordinator.
            coordinator.backgroundColor?.let {
                setNumpadBackgroundColor(it)
            }
        }
    }
}
