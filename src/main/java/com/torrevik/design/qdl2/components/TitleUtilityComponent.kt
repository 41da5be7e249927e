/*
 * Fills a title, a body and a subtitle text view from a TitleUtilityCoordinator. bindView finds
 * the three views by id in the given view and keeps them, and onViewBound writes the coordinator's
 * three strings into them. Setting coordinator triggers onViewBound, so a new coordinator is shown
 * straight away once bindView has stored the views.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.components.TitleUtilityCoordinator
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class TitleUtilityComponent : BaseComponentView<TitleUtilityCoordinator> {

  private var titleTextView: TextView? = null
  private var bodyTextView: TextView? = null
  private var subtitleTextView: TextView? = null

  override var coordinator: TitleUtilityCoordinator = TitleUtilityCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
              defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override fun bindView(view: View) {
    titleTextView = view.findViewById(ResourceIds.title)
    bodyTextView = view.findViewById(ResourceIds.body)
    subtitleTextView = view.findViewById(ResourceIds.subtitle)
  }

  /**
   * Each view is written on its own; an id missing from the layout gives null from findViewById,
   * and the other two views are still updated.
   */
  override fun onViewBound() {
    titleTextView?.text = coordinator.title
    bodyTextView?.text = coordinator.body
    subtitleTextView?.text = coordinator.subtitle
  }

  override val layoutRes: Int get() {
    return LayoutRes.component_title_utility
  }

  override val viewModelLayoutRes: Int get() {
    return LayoutRes.viewmodel_component_title_utility
  }

}
