/*
 * Shows a single title line whose text and colour come from a ListHead0100bCoordinator. bindView
 * stores the title TextView found in the inflated view, and onViewBound copies the coordinator's
 * title and colour resource into it. Assigning a new coordinator reruns onViewBound, so the text
 * follows each assignment.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListHead0100bCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

public class ListHead0100bComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<ListHead0100bCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var titleView: TextView? = null

  /**
   * The assignment goes through the custom setter after the primary constructor has run, so
   * onViewBound runs here. If bindView has not stored the title view yet, that view is skipped.
   */
  constructor(context: Context, coordinator: ListHead0100bCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override val layoutRes: Int get() = LayoutRes.component_list_head_0100_b

  override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_list_head_0100_b

  override var coordinator: ListHead0100bCoordinator = ListHead0100bCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  override fun bindView(view: View) {
    titleView = view.findViewById(ResourceIds.tv_title)

  }

  override fun onViewBound() {
    titleView?.let { titleView ->
      titleView.text = coordinator.title
      titleView.setTextColor(ContextCompat.getColor(titleView.context, coordinator.titleTextColor))
    }
  }

}
