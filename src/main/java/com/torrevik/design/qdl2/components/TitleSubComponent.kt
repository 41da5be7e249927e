/*
 * Shows a title and a subtitle from a TitleSubCoordinator in the view built from the layout this
 * class reports. bindView looks up the two text views once, and onViewBound copies the
 * coordinator's strings into them. Assigning a new coordinator calls onViewBound at once, so the
 * text follows the latest coordinator without any other call.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.components.TitleSubCoordinator
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class TitleSubComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<TitleSubCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var titleTextView: TextView? = null
  private var subtitleTextView: TextView? = null

  /**
   * Starts as a default TitleSubCoordinator; the setter re-runs onViewBound on every assignment,
   * including a repeat of the same instance.
   */
  override var coordinator: TitleSubCoordinator = TitleSubCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override fun bindView(view: View) {
    titleTextView = view.findViewById(ResourceIds.tv_title)
    subtitleTextView = view.findViewById(ResourceIds.tv_subtitle)
  }

  /**
   * Before bindView has stored the views both fields are null, so the ?. assignments write
   * nothing.
   */
  override fun onViewBound() {
    titleTextView?.text = coordinator.title
    subtitleTextView?.text = coordinator.subtitle
  }

  override val layoutRes: Int get() {
    return LayoutRes.component_title_sub
  }

  override val viewModelLayoutRes: Int get() {
    return LayoutRes.viewmodel_component_title_sub
  }

}
