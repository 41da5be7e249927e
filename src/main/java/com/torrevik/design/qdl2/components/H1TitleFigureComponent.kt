/*
 * Builds a heading, a title and a SquircleImageComponent from one H1TitleFigureCoordinator.
 * bindView looks up the three child views. onViewBound copies h1 and title into the text views and
 * hands the nested squircle coordinator to the image component. Each child is checked on its own,
 * so a partly bound state updates whichever views exist, and replacing the coordinator re-runs
 * onViewBound straight away.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.component.BaseComponentView
import app.components.H1TitleFigureCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent

class H1TitleFigureComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : BaseComponentView<H1TitleFigureCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  constructor(
    context: Context,
    coordinator: H1TitleFigureCoordinator
  ) : this(context, null, 0, 0) {
    this.coordinator = coordinator
  }

  override val layoutRes: Int
    get() = LayoutRes.component_h1_title_figure

  override val viewModelLayoutRes: Int
    get() = LayoutRes.viewmodel_component_h1_title_figure

  private lateinit var h1TextView: TextView
  private lateinit var titleTextView: TextView
  private lateinit var squircleImage: SquircleImageComponent

  private var currentCoordinator: H1TitleFigureCoordinator = H1TitleFigureCoordinator()

  override fun onViewBound() {
    // Reads the coordinator once so all three children are filled from the same instance.
    val coord = coordinator

    if (::h1TextView.isInitialized) {
      h1TextView.text = coord.h1
    }

    if (::titleTextView.isInitialized) {
      titleTextView.text = coord.title
    }

    if (::squircleImage.isInitialized) {
      // The image child receives its own coordinator object rather than raw values; what it draws
      // is decided by SquircleImageComponent.
      squircleImage.coordinator = coord.squircle
    }
  }

  override var coordinator: H1TitleFigureCoordinator
    get() = currentCoordinator
    set(value) {
      currentCoordinator = value
      onViewBound()
    }

  override fun bindView(view: View) {
    h1TextView = view.findViewById(ResourceIds.h1)
    titleTextView = view.findViewById(ResourceIds.title)
    squircleImage = view.findViewById(ResourceIds.squircle)
  }

}
