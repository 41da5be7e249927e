/*
 * Shows a single explanation string from a TransactionLockedCoordinator in a text view. bindView
 * finds the view, and onViewBound copies the coordinator's explanation into it.
 */
package com.torrevik.melnofen.transactions.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.torrevik.R
import app.component.BaseComponentView
import app.transactionlock.TransactionLockedCoordinator

class TransactionsLockedComponent(context: Context, attrs: AttributeSet?) :
        BaseComponentView<TransactionLockedCoordinator>(context, attrs) {

    override var coordinator: TransactionLockedCoordinator = TransactionLockedCoordinator()
        set(value) {
            // Assigning a coordinator re-runs onViewBound, so the text follows the newest one.
            // Before bindView has run, textView is null and the ?. call skips the update.
            field = value
            onViewBound()
        }

    private var textView: TextView? = null

    constructor(context: Context, coordinator: TransactionLockedCoordinator) : this(context, null) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() = R.layout.component_transactions_locked

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_transactions_locked

    override fun bindView(root: View) {
        textView = root.findViewById(R.id.transactions_locked_text)
    }

    override fun onViewBound() = coordinator.run {
        textView?.text = explanation
    }
}
