/*
 * Wraps a single SquircleImageComponent and forwards the squircleImageCoordinator from an
 * IllustrationCoordinator to it. bindView finds the image under the iv_illustration id, and
 * onViewBound passes the nested coordinator down once that lookup has happened. The coordinator
 * setter calls onViewBound, so a new IllustrationCoordinator reaches the image straight away.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.components.IllustrationCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class IllustrationComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<IllustrationCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  override val layoutRes: Int
    get() = LayoutRes.component_illustration

  override val viewModelLayoutRes: Int
    get() = LayoutRes.viewmodel_component_illustration

  private lateinit var squircleImage: SquircleImageComponent

  private var currentCoordinator: IllustrationCoordinator = IllustrationCoordinator()

  override fun onViewBound() {
    val coord = coordinator

    if (::squircleImage.isInitialized) {
      squircleImage.coordinator = coord.squircleImageCoordinator
    }
  }

  override var coordinator: IllustrationCoordinator
    get() = currentCoordinator
    set(value) {
      currentCoordinator = value
      onViewBound()
    }

  override fun bindView(view: View) {
    // findViewById infers SquircleImageComponent from the field type, so a different view type
    // under this id fails with a ClassCastException here.
    squircleImage = view.findViewById(ResourceIds.iv_illustration)
  }

}
