/*
 * Shows a three-line header (title, subtitle and description) whose strings and colour resources
 * come from a ListHead0300aCoordinator. bindView looks up the three TextViews once and keeps them
 * in fields, and onViewBound copies the coordinator's values into each view that was found.
 * Because the coordinator setter calls onViewBound, swapping the coordinator refreshes all three
 * lines without another lookup.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListHead0300aCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

public class ListHead0300aComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<ListHead0300aCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var titleView: TextView? = null
  private var subtitleView: TextView? = null
  private var descriptionView: TextView? = null

  constructor(context: Context, coordinator: ListHead0300aCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override val layoutRes: Int get() = LayoutRes.component_list_head_0300_a

  override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_list_head_0300_a

  /**
   * Each assignment rewrites all three lines from the new coordinator. The default value set here
   * does not pass through the setter.
   */
  override var coordinator: ListHead0300aCoordinator = ListHead0300aCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  override fun bindView(view: View) {
    titleView = view.findViewById(ResourceIds.tv_title)
    subtitleView = view.findViewById(ResourceIds.tv_subtitle)
    descriptionView = view.findViewById(ResourceIds.tv_description)
  }

  override fun onViewBound() {
    titleView?.let { titleView ->
      titleView.text = coordinator.title
      titleView.setTextColor(ContextCompat.getColor(titleView.context, coordinator.titleTextColor))
    }

    subtitleView?.let { subtitleView ->
      subtitleView.text = coordinator.subTitle
      subtitleView.setTextColor(ContextCompat.getColor(subtitleView.context, coordinator.subTitleColor))
    }
    // For a layout without tv_description, descriptionView is null and this block does nothing,
    // while the other lines still update.
    descriptionView?.let { descriptionView ->
      descriptionView.text = coordinator.description
      descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, coordinator.descriptionColor))
    }
  }

}
