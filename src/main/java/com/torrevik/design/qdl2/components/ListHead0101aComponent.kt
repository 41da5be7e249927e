/*
 * Renders a list header with a left title, a right title and an optional tap action, all driven by
 * a ListHead0101aCoordinator. bindView caches the root, title and right-title views, and
 * onViewBound pushes coordinator values into whichever of them were found. Assigning coordinator
 * reruns onViewBound, so the click handler and its matching background are swapped together each
 * time.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListHead0101aCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

public class ListHead0101aComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<ListHead0101aCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var rootView: View? = null
  private var titleView: TextView? = null
  private var rightTitleView: TextView? = null

  constructor(context: Context, coordinator: ListHead0101aCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override val layoutRes: Int get() = LayoutRes.component_list_head_0101_a

  override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_list_head_0101_a

  /**
   * The default value is written straight to the backing field, so neither the setter nor
   * onViewBound runs for it. Only later assignments refresh the views.
   */
  override var coordinator: ListHead0101aCoordinator = ListHead0101aCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  override fun bindView(view: View) {
    rootView = view.findViewById(ResourceIds.root)
    titleView = view.findViewById(ResourceIds.tv_title)
    rightTitleView = view.findViewById(ResourceIds.tv_right_title)
  }

  override fun onViewBound() {
    rootView?.apply {
      setOnClickListener(coordinator.clickListener)

      // Without a listener, the background is cleared with resource id 0. With one, the theme's
      // selectableItemBackground is resolved to a drawable id so that taps show feedback.
      if (coordinator.clickListener == null) {
        setBackgroundResource(0)
      } else {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
      }
    }

    titleView?.let { titleView ->
      titleView.text = coordinator.title
      titleView.setTextColor(ContextCompat.getColor(titleView.context, coordinator.titleTextColor))
    }

    rightTitleView?.let { rightTitleView ->
      rightTitleView.text = coordinator.rightTitle
      rightTitleView.setTextColor(ContextCompat.getColor(rightTitleView.context, coordinator.rightTitleTextColor))
    }
  }

}
