/*
 * Renders a banner card with a title, a subtitle, a clickable card and a close icon, all driven by
 * a BannerMessageCoordinator. bindView caches the four views, and onViewBound, which also runs
 * whenever coordinator is reassigned, pushes text and listeners into them. Whether the close icon
 * shows depends only on the coordinator's onCloseListener.
 */
package com.torrevik.design.qdl2.components.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import banner.BannerMessageCoordinator

class BannerMessageComponent : BaseComponentView<BannerMessageCoordinator> {

  private var cardView: CardView? = null
  private var closeIcon: ImageView? = null
  private var title: TextView? = null
  private var subtitle: TextView? = null

  override var coordinator: BannerMessageCoordinator = BannerMessageCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
              defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override fun bindView(view: View) {
    cardView = view.findViewById<CardView>(ResourceIds.card_view)
    closeIcon = view.findViewById<ImageView>(ResourceIds.close_icon)
    title = view.findViewById<TextView>(ResourceIds.title)
    subtitle = view.findViewById<TextView>(ResourceIds.subtitle)
  }

  override fun onViewBound() {
    cardView?.run {
      // The card always takes the coordinator's listener. A null listener clears whatever the
      // card already had.
      setOnClickListener(coordinator.onClickListener)
    }

    // A null title or subtitle from the coordinator shows as empty text, since TextView treats
    // null text as empty.
    title?.run {
      text = coordinator.title
    }

    subtitle?.run {
      text = coordinator.subtitle
    }

    // A null onCloseListener hides the icon with INVISIBLE rather than GONE, so it keeps its space
    // and the surrounding views keep their positions.
    closeIcon?.run {
      val listener = coordinator.onCloseListener
      if (listener == null) {
        visibility = View.INVISIBLE
      } else {
        // The listener is set before the icon becomes visible, and a new coordinator's listener
        // replaces the one set by the previous bind.
        setOnClickListener(listener)
        visibility = View.VISIBLE
      }
    }
  }

  override val layoutRes: Int get() {
    return LayoutRes.component_banner_message
  }

  override val viewModelLayoutRes: Int get() {
    return LayoutRes.viewmodel_component_banner_message
  }

}
