/*
 * Draws a tappable account tile made of a balance label and a squircle image, driven by an
 * AccountButtonCoordinator. bindView caches the root, the nested SquircleImageComponent and the
 * title. onViewBound, also run on each coordinator assignment, wires click and long-click handlers
 * on the root, formats the account's available balance and builds a new SquircleImageCoordinator
 * for the image. The root's ripple background is present only while at least one handler is set.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.rxutils.ifTrue
import app.component.BaseComponentView
import app.image2.ImageSource
import app.resources2.DrawableIds
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.AccountButtonCoordinator
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.format

class AccountButtonComponent : BaseComponentView<AccountButtonCoordinator> {

  private var root: ViewGroup? = null
  private var squircleImageComponent: SquircleImageComponent? = null
  private var title: TextView? = null

  override var coordinator: AccountButtonCoordinator = AccountButtonCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
              defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override fun bindView(view: View) {
    root = view.findViewById<ViewGroup>(ResourceIds.root)
    squircleImageComponent =
        view.findViewById<SquircleImageComponent>(ResourceIds.image)
    title = view.findViewById<TextView>(ResourceIds.title)
  }

  override fun onViewBound() {

    // The local copy is what the lambdas below capture, and inside squircleImageComponent?.run it
    // makes coordinator mean this component's coordinator instead of the child's own property.
    val coordinator = coordinator
    root?.run {
      // The click handler passes the coordinator's account as read at tap time. The ripple comes
      // from resolving the theme's selectableItemBackground attribute to a drawable resource id.
      coordinator.callback?.let { callback ->
        setOnClickListener { callback(coordinator.account!!) }
        val outValue = TypedValue()
        this@AccountButtonComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
      } ?: setOnClickListener(null)
      coordinator.longCallback?.let { callback ->
        setOnLongClickListener { callback(coordinator.account!!.id) }
        val outValue = TypedValue()
        this@AccountButtonComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
      } ?: setOnLongClickListener(null)
      // Without any click handler the root gets no ripple background
      (coordinator.callback == null && coordinator.longCallback == null)
          .ifTrue { this@AccountButtonComponent.root?.setBackgroundResource(
              0) }
    }

    title?.run {
      text = coordinator.account?.availableBalance?.format()
    }

    // The image is chosen in order: the bank's imageUrl, then the account's displayImageUrl, then
    // the bundled placeholder; for example, an account with no bank but with a displayImageUrl
    // gets that URL.
    squircleImageComponent?.run {
      this.coordinator = SquircleImageCoordinator(id = "mainSquircle",
                                             image = coordinator.account?.bank?.imageUrl?.let { ImageSource.UrlImage(it) } ?:
                                                 coordinator.account?.displayImageUrl?.let { ImageSource.UrlImage(it) }
                                                     ?: ImageSource.ResImage(DrawableIds.ic_bank_placeholder))
    }
  }

  override val layoutRes: Int get() {
    return LayoutRes.component_account_button
  }

  override val viewModelLayoutRes: Int get() {
    return LayoutRes.viewmodel_component_account_button
  }

}
