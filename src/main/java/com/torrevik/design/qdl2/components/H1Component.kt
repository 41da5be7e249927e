/*
 * Displays an H1Coordinator's h1 text in a TextView. A coordinator passed to the extra
 * constructor, or assigned later, is stored and pushed into the view through onViewBound, which
 * does nothing until bindView has found the TextView.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.H1Coordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class H1Component @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<H1Coordinator>(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Runs the primary constructor with no attributes and zero style values, then assigns the
   * coordinator through the property setter so onViewBound runs at once.
   */
  constructor(
    context: Context,
    coordinator: H1Coordinator
  ) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  override val layoutRes: Int
    get() = LayoutRes.component_h1

  override val viewModelLayoutRes: Int
    get() = LayoutRes.viewmodel_component_h1

  private lateinit var textView: TextView

  private var currentCoordinator: H1Coordinator = H1Coordinator()

  override fun onViewBound() {
    val coord = coordinator
    if (::textView.isInitialized) {
      textView.text = coord.h1
    }
  }

  override var coordinator: H1Coordinator
    get() = currentCoordinator
    set(value) {
      currentCoordinator = value
      onViewBound()
    }

  override fun bindView(view: View) {
    textView = view.findViewById(ResourceIds.h1)
  }

}
