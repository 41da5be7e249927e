/*
 * Shows a goal's header (name, amount with a trailing icon, a right-hand title and a progress bar)
 * from the values of a GoalDetailsHeaderCoordinator. bindView looks up the child views, and
 * onViewBound copies the coordinator's values into them. Assigning a new coordinator reruns
 * onViewBound, so the views always show the latest coordinator once they are bound.
 */
package com.torrevik.goals.details.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.component.BaseComponentView
import app.ui.view.setVisible
import com.torrevik.R
import goal.projection.GoalDetailsHeaderCoordinator

class GoalDetailsHeaderComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<GoalDetailsHeaderCoordinator>(context, attrs, defStyleAttr, defStyleRes) {
    override val layoutRes: Int
        get() = R.layout.component_goal_details_header
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_goal_details_header
    /**
     * The setter stores the new coordinator and pushes it to the views at once. Before bindView
     * has run, the isInitialized checks in onViewBound turn this into a no-op.
     */
    override var coordinator: GoalDetailsHeaderCoordinator = GoalDetailsHeaderCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    private lateinit var goalNameTextView: TextView
    private lateinit var amountTextView: TextView
    private lateinit var rightTitleTextView: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Resolves the four views from the inflated layout. Until this runs, the lateinit fields are
     * uninitialized and onViewBound skips them.
     */
    override fun bindView(view: View) {
        goalNameTextView = view.findViewById(R.id.h2)
        amountTextView = view.findViewById(R.id.title)
        rightTitleTextView = view.findViewById(R.id.subtitle)
        progressBar = view.findViewById(R.id.progress_bar)
    }

    /**
     * Each view is touched only if its lateinit field is set, so calling this early does not throw
     * UninitializedPropertyAccessException.
     */
    override fun onViewBound() {
        var it = coordinator
        // The coordinator may be set before the views are bound
        if (::goalNameTextView.isInitialized) {
            goalNameTextView.text = it.goalName
        }
        if (::amountTextView.isInitialized) {
            amountTextView.apply {
                text = it.amount
                // The drawable goes on the end (right) side only. A resource id of 0 means no
                // drawable, so an amountDrawableRes of 0 shows the text alone.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, it.amountDrawableRes, 0)
            }
        }
        if (::rightTitleTextView.isInitialized) {
            rightTitleTextView.apply {
                text = it.rightTitle
                // The right title and the progress bar are both shown only when the goal has a
                // target amount.
                setVisible(it.hasTargetAmount)
            }
        }
        if (::progressBar.isInitialized) {
            progressBar.apply {
                progress = it.progressPercent
                setVisible(it.hasTargetAmount)
            }
        }

    }
}
