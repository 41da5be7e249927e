/*
 * Renders one goal suggestion cell from a GoalSuggestionCoordinator. bindView looks up the child
 * views of the inflated layout, and onViewBound copies the coordinator's illustration, icon,
 * title, subtitle and click listeners onto them. Assigning coordinator reruns onViewBound, so a
 * cell can be rebound to new data. Each child is guarded by isInitialized because the setter may
 * run before bindView, and such a refresh then skips those children.
 */
package com.torrevik.onboarding2.multiplegoals.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.component.BaseComponentView
import app.onboarding.goals.GoalSuggestionCoordinator
import app.ui.view.setVisible
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent
import com.torrevik.R

class GoalSuggestionComponent @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseComponentView<GoalSuggestionCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private lateinit var constraintLayout: ViewGroup
  private lateinit var squircleImageComponent: SquircleImageComponent
  private lateinit var iconImageComponent: SquircleImageComponent
  private lateinit var titleTextView: TextView
  private lateinit var subtitleTextView: TextView

  override fun bindView(view: View) {
    constraintLayout = view.findViewById(R.id.constraintLayout)
    squircleImageComponent = view.findViewById(R.id.iv_illustration)
    iconImageComponent = view.findViewById(R.id.iv_icon)
    titleTextView = view.findViewById(R.id.title)
    subtitleTextView = view.findViewById(R.id.subtitle)
  }

  /**
   * Each optional image is hidden when its coordinator is null, and otherwise is given the
   * coordinator and shown. Only the icon also gets checkClickListener, which is separate from the
   * cell-wide onClickListener.
   */
  override fun onViewBound(): Unit = with(coordinator) {
    if (::squircleImageComponent.isInitialized) {
      val coordinator = squircleImageCoordinator
      if (coordinator == null) {
        squircleImageComponent.setVisible(false)
      } else {
        squircleImageComponent.coordinator = coordinator
        squircleImageComponent.setVisible(true)
      }
    }
    if (::iconImageComponent.isInitialized) {
      val coordinator = iconImageCoordinator
      if (coordinator == null) {
        iconImageComponent.setVisible(false)
      } else {
        iconImageComponent.coordinator = coordinator
        iconImageComponent.setVisible(true)
        iconImageComponent.setOnClickListener(checkClickListener)
      }
    }
    if (::titleTextView.isInitialized) {
      titleTextView.text = title
    }
    if (::subtitleTextView.isInitialized) {
      subtitleTextView.text = subtitle
      // Blank includes whitespace-only text, so a subtitle of "  " is still set but stays hidden.
      subtitleTextView.setVisible(subtitle.isNotBlank())
    }
    if (::constraintLayout.isInitialized) {
      constraintLayout.setOnClickListener(onClickListener)
      // Clickable cells get the theme's ripple background, others none
      constraintLayout.setBackgroundResource(when (onClickListener) {
        // Resource 0 clears the background, so a cell rebound without a listener drops the ripple
        // left from an earlier binding.
        null -> 0
        else -> TypedValue()
          .also { context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true) }
          .resourceId
      })
    }
  }

  override val layoutRes
    get() = R.layout.component_goal_suggestion

  override val viewModelLayoutRes
    get() = R.layout.viewmodel_component_goal_suggestion

  /**
   * The initializer writes the backing field directly, so the default coordinator does not call
   * onViewBound. Only later assignments do.
   */
  override var coordinator = GoalSuggestionCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  /**
   * Builds the cell in code and binds the given coordinator through the setter.
   */
  constructor(context: Context, coordinator: GoalSuggestionCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }
}
