/*
 * Shows a list title line whose text, colour, optional gravity and optional tap action come from a
 * ListTitleCoordinator. bindView caches the single TextView, and onViewBound applies the
 * coordinator to it. The coordinator setter reruns onViewBound, so each new value takes effect
 * immediately.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListTitleCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

public class ListTitleComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<ListTitleCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var titleView: TextView? = null

  constructor(context: Context, coordinator: ListTitleCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override val layoutRes: Int get() = LayoutRes.component_list_title

  override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_list_title

  override var coordinator: ListTitleCoordinator = ListTitleCoordinator()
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
      titleView.setOnClickListener(coordinator.onClickListener)

      // A null gravity leaves whatever gravity the view already has, including one set by an
      // earlier coordinator. A non-null value is converted with toInt before assignment.
      coordinator.gravity?.let {
        titleView.gravity = it.toInt()
      }

      // The background tracks the listener: it is cleared with id 0 when none is set, and
      // otherwise uses the theme's selectableItemBackground for touch feedback.
      if (coordinator.onClickListener == null) {
        titleView.setBackgroundResource(0)
      } else {
        val outValue = TypedValue()
        titleView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        titleView.setBackgroundResource(outValue.resourceId)
      }
    }
  }

}
