/*
 * Shows a CaptionCoordinator's text in a single TextView looked up by the tv_small id. Setting
 * coordinator saves it and calls onViewBound, which writes the text only once bindView has
 * assigned textView. Until then the value is only held, and is written when onViewBound runs
 * again.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.CaptionCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class CaptionComponent  @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : BaseComponentView<CaptionCoordinator>(context, attrs, defStyleAttr, defStyleRes){
  override val layoutRes: Int
    get() = LayoutRes.component_caption

  override val viewModelLayoutRes: Int
    get() = LayoutRes.viewmodel_component_caption

  private lateinit var textView: TextView

  private var currentCoordinator: CaptionCoordinator = CaptionCoordinator()

  override fun onViewBound() {
    // Skipped until bindView has run, since reading an unassigned lateinit field throws.
    if (::textView.isInitialized) {
      textView.text = coordinator.text
    }
  }

  override var coordinator: CaptionCoordinator
    get() = currentCoordinator
    set(value) {
      currentCoordinator = value
      onViewBound()
    }

  override fun bindView(view: View) {
    textView = view.findViewById(ResourceIds.tv_small)
  }

}
