/*
 * Shows a header with a title and a subtitle, each with its own text and colour taken from a
 * ListHead0200aCoordinator. bindView caches both TextViews from the inflated layout, and
 * onViewBound fills them. The coordinator setter calls onViewBound again, so every new coordinator
 * is reflected at once.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListHead0200aCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

public class ListHead0200aComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<ListHead0200aCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var titleView: TextView? = null
  private var subtitleView: TextView? = null

  /**
   * Used when building the view in code. The setter call here runs onViewBound, which skips any
   * view that bindView has not stored yet.
   */
  constructor(context: Context, coordinator: ListHead0200aCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override val layoutRes: Int get() = LayoutRes.component_list_head_0200_a

  override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_list_head_0200_a

  override var coordinator: ListHead0200aCoordinator = ListHead0200aCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  override fun bindView(view: View) {
    titleView = view.findViewById(ResourceIds.tv_title)
    subtitleView = view.findViewById(ResourceIds.tv_subtitle)
  }

  override fun onViewBound() {
    titleView?.let { titleView ->
      titleView.text = coordinator.title
      titleView.setTextColor(ContextCompat.getColor(titleView.context, coordinator.titleTextColor))
    }

    // Each view is filled on its own, so a missing tv_subtitle leaves the title untouched.
    subtitleView?.let { subtitleView ->
      subtitleView.text = coordinator.subTitle
      subtitleView.setTextColor(ContextCompat.getColor(subtitleView.context, coordinator.subTitleColor))
    }
  }

}
