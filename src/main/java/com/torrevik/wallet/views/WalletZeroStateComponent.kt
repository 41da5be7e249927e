/*
 * Wallet zero-state view whose layouts come from the base component class and whose state is a
 * Sentinel coordinator.
 */
package com.torrevik.wallet.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import app.component.BaseComponentView
import app.wallet2.Sentinel
import com.torrevik.R

class WalletZeroStateComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<Sentinel>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Builds the view in code; assigning the coordinator runs the setter, which calls onViewBound.
     */
    constructor(context: Context, coordinator: Sentinel = Sentinel()) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    /**
     * Every assignment calls onViewBound, so each new coordinator triggers a rebind.
     */
    override var coordinator: Sentinel = Sentinel()
        set(value) {
            field = value
            onViewBound()
        }

    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.component_wallet_zero_state

    @get:LayoutRes
    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_wallet_zero_state

    override fun onViewBound() {

    }

    override fun bindView(view: View) {

    }

}
