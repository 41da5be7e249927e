/*
 * Displays a budget overview with available text, target text, a status line, a progress bar and
 * an optional tap action on the root, all taken from a BudgetOverviewCoordinator. bindView looks
 * up and caches the child views. onViewBound copies the coordinator's values into them. Assigning
 * a new coordinator runs onViewBound again, so every assignment refreshes the widgets. Each view
 * is checked with isInitialized first, so a coordinator set before bindView has run is skipped
 * without error.
 */
package com.torrevik.jalvotor.allocation.detail.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.component.BaseComponentView
import budget.coordinator.BudgetOverviewCoordinator
import com.torrevik.R

class BudgetOverviewComponent(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<BudgetOverviewCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    private lateinit var availableTextView: TextView
    private lateinit var targetTextView: TextView
    private lateinit var statusTextView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var root: LinearLayout

    /**
     * The default instance gives the view something to render before a coordinator is supplied.
     */
    override var coordinator: BudgetOverviewCoordinator = BudgetOverviewCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    override fun bindView(view: View) {
        availableTextView = view.findViewById(R.id.available_tv)
        targetTextView = view.findViewById(R.id.target_tv)
        statusTextView = view.findViewById(R.id.status_tv)
        progressBar = view.findViewById(R.id.progress_bar)
        root = view.findViewById(R.id.root)
    }

    override fun onViewBound() {
        if (::availableTextView.isInitialized) {
            availableTextView.text = coordinator.availableText
        }
        if (::targetTextView.isInitialized) {
            targetTextView.text = coordinator.targetText
        }
        if (::statusTextView.isInitialized) {
            statusTextView.text = coordinator.statusText
        }
        if (::progressBar.isInitialized) {
            // Max is set before progress because ProgressBar clamps progress to the current max;
            // with an old max of 100, a new max of 500 and progress 300, setting progress first
            // would store 100.
            progressBar.max = coordinator.progressBarMax
            progressBar.progress = coordinator.progressBarProgress
        }

        if (::root.isInitialized) {
            val listener = coordinator.onClickListener
            // setOnClickListener(null) does not make the view non-clickable again, so isClickable
            // is reset here as well, and the ripple background left by an earlier coordinator is
            // removed.
            if (listener == null) {
                root.setOnClickListener(null)
                root.isClickable = false
                root.setBackgroundResource(0)
            } else {
                root.setOnClickListener(listener)
                // Show the selectable ripple only while the component is clickable
                val typedValue = TypedValue()
                // With resolveRefs true, resourceId receives the theme's ripple drawable.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                root.setBackgroundResource(typedValue.resourceId)
            }
        }
    }

    override val layoutRes: Int get() = R.layout.component_budget_overview

    override val viewModelLayoutRes: Int get() = R.layout.viewmodel_component_budget_overview
}
