/*
 * Shows a header with a title, a subtitle and a squircle image, driven by a
 * ListHeadFigure0200aCoordinator. bindView caches the two TextViews and the nested
 * SquircleImageComponent. onViewBound sets text and colour on the text views and hands the nested
 * coordinator to the image component. Setting coordinator reruns onViewBound, so the image is
 * updated in the same step as the text.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListHeadFigure0200aCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

public class ListHeadFigure0200aComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<ListHeadFigure0200aCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var titleView: TextView? = null
  private var subtitleView: TextView? = null
  private var squircleImageView: SquircleImageComponent? = null

  constructor(context: Context, coordinator: ListHeadFigure0200aCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override val layoutRes: Int get() = LayoutRes.component_list_head_figure_0200_a

  override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_list_head_figure_0200_a

  override var coordinator: ListHeadFigure0200aCoordinator = ListHeadFigure0200aCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  override fun bindView(view: View) {
    titleView = view.findViewById(ResourceIds.tv_title)
    subtitleView = view.findViewById(ResourceIds.tv_subtitle)
    // The assignment fixes the cast type, so the view with this id must be a
    // SquircleImageComponent or the cast fails.
    squircleImageView = view.findViewById(ResourceIds.squircle_image_component)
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

    // The image content is not set here. Its squircleImageCoordinator is passed to the child
    // component's own coordinator property, so each refresh of this view also reassigns the
    // child's coordinator.
    squircleImageView?.let { squircleImageView ->
      squircleImageView.coordinator = coordinator.squircleImageCoordinator
    }
  }

}
