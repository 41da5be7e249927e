/*
 * Shows a budget warning message from a BudgetWarningCoordinator and, when the coordinator
 * supplies a listener, makes the whole root layout tappable with a ripple. bindView caches the
 * message and root views. onViewBound pushes the coordinator's values into them, and each
 * coordinator assignment re-runs it. The isInitialized checks let a coordinator be assigned before
 * the views are bound without a crash.
 */
package com.torrevik.jalvotor.allocation.detail.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.component.BaseComponentView
import budget.coordinator.BudgetWarningCoordinator
import com.torrevik.R

class BudgetWarningComponent(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<BudgetWarningCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    private lateinit var textView: TextView
    private lateinit var root: ConstraintLayout

    /**
     * The setter re-runs onViewBound so the new coordinator's text and listener appear right away.
     */
    override var coordinator: BudgetWarningCoordinator = BudgetWarningCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        textView = view.findViewById(R.id.warning_tv)
        root = view.findViewById(R.id.root)
    }

    override fun onViewBound() {
        if (::textView.isInitialized) {
            textView.text = coordinator.text
        }
        if (::root.isInitialized) {
            val listener = coordinator.onClickListener
            // Without a listener the background, listener and clickable flag are all cleared, so
            // no ripple or tap remains from an earlier coordinator.
            if (listener == null) {
                root.setBackgroundResource(0)
                root.setOnClickListener(null)
                root.isClickable = false
            } else {
                // A non-null listener also marks the root clickable.
                root.setOnClickListener(listener)
                // Show the selectable ripple only while the component is clickable
                val typedValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                root.setBackgroundResource(typedValue.resourceId)
            }
        }
    }

    override val layoutRes: Int get() = R.layout.component_budget_warning

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_budget_warning
}
