/*
 * Shows a header with a title, subtitle, description and squircle image, all taken from a
 * ListHeadFigure0300aCoordinator. bindView finds the three TextViews and the nested
 * SquircleImageComponent by id and keeps them. onViewBound writes text and colour resources into
 * the text views and passes the nested coordinator down to the image. The coordinator setter calls
 * onViewBound, so a new coordinator updates all four parts together.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component.BaseComponentView
import app.components.ListHeadFigure0300aCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

public class ListHeadFigure0300aComponent(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<ListHeadFigure0300aCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  private var titleView: TextView? = null
  private var subtitleView: TextView? = null
  private var descriptionView: TextView? = null
  private var squircleImageView: SquircleImageComponent? = null

  /**
   * Constructing with a coordinator assigns it after the primary constructor, which triggers
   * onViewBound through the setter. Views that bindView has not stored yet are skipped by the null
   * checks.
   */
  constructor(context: Context, coordinator: ListHeadFigure0300aCoordinator) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override val layoutRes: Int get() = LayoutRes.component_list_head_figure_0300_a

  override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_list_head_figure_0300_a

  override var coordinator: ListHeadFigure0300aCoordinator = ListHeadFigure0300aCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  override fun bindView(view: View) {
    titleView = view.findViewById(ResourceIds.tv_title)
    subtitleView = view.findViewById(ResourceIds.tv_subtitle)
    descriptionView = view.findViewById(ResourceIds.tv_description)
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

    descriptionView?.let { descriptionView ->
      descriptionView.text = coordinator.description
      descriptionView.setTextColor(ContextCompat.getColor(descriptionView.context, coordinator.descriptionColor))
    }

    // Passes the nested coordinator on to the child component rather than setting image content
    // here.
    squircleImageView?.let { squircleImageView ->
      squircleImageView.coordinator = coordinator.squircleImageCoordinator
    }
  }

}
