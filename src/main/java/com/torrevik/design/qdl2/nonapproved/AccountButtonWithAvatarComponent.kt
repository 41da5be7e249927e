/*
 * Draws an account tile with a main icon, a small avatar and an amount label, driven by an
 * AccountButtonWithAvatarCoordinator. bindView caches the root, two SquircleImageComponent
 * children and the title. onViewBound, also run each time coordinator is assigned, sets the root's
 * handlers and background, then passes the prepared child coordinators and text to the views. The
 * coordinator supplies the squircle coordinators and the amount string ready-made, so nothing is
 * built here.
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
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import ui.coordinators.AccountButtonWithAvatarCoordinator

class AccountButtonWithAvatarComponent : BaseComponentView<AccountButtonWithAvatarCoordinator> {

  private var root: ViewGroup? = null
  private var mainSquircle: SquircleImageComponent? = null
  private var smallSquircle: SquircleImageComponent? = null
  private var title: TextView? = null

  override var coordinator: AccountButtonWithAvatarCoordinator =
      AccountButtonWithAvatarCoordinator()
    set(value) {
      field = value
      onViewBound()
    }

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
              defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

  override fun bindView(view: View) {
    root = view.findViewById<ViewGroup>(ResourceIds.root)
    mainSquircle = view.findViewById<SquircleImageComponent>(ResourceIds.main_squircle)
    smallSquircle = view.findViewById<SquircleImageComponent>(ResourceIds.small_squircle)
    title = view.findViewById<TextView>(ResourceIds.title)
  }

  override fun onViewBound() {

    // Inside the run blocks below, this local shadows the child components' own coordinator
    // property, so coordinator.iconSquircle reads from this component's coordinator.
    val coordinator = coordinator
    root?.run {
      // Both callbacks receive the coordinator's id as read at tap time, and either one alone
      // gives the root the theme's selectableItemBackground ripple.
      coordinator.callback?.let { callback ->
        setOnClickListener { callback(coordinator.id!!) }
        val outValue = TypedValue()
        this@AccountButtonWithAvatarComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
      } ?: setOnClickListener(null)
      coordinator.longCallback?.let { callback ->
        setOnLongClickListener { callback(coordinator.id!!) }
        val outValue = TypedValue()
        this@AccountButtonWithAvatarComponent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
      } ?: setOnLongClickListener(null)
      // Without any click handler the root gets no ripple background
      (coordinator.callback == null && coordinator.longCallback == null)
          .ifTrue { this@AccountButtonWithAvatarComponent.root?.setBackgroundResource(0) }
    }

    // A null amount leaves the current text unchanged; only a non-null string is written.
    title?.run {
      coordinator.amount?.let { text = it }
    }

    // A null iconSquircle or avatarSquircle leaves that child's coordinator as it was, and a
    // non-null one replaces it.
    mainSquircle?.run {
      coordinator.iconSquircle?.let { this.coordinator = it }
    }

    smallSquircle?.run {
      coordinator.avatarSquircle?.let { this.coordinator = it }
    }

  }

  override val layoutRes: Int get() {
    return LayoutRes.component_account_button_with_avatar
  }

  override val viewModelLayoutRes: Int get() {
    return LayoutRes.viewmodel_component_account_button_with_avatar
  }

}
