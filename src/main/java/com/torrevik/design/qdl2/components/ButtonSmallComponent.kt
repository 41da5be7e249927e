/*
 * Binds a ButtonSmallCoordinator's title, click listener and enabled flag onto a MaterialButton
 * found in the inflated layout. bindView stores the button reference, and onViewBound copies the
 * coordinator's values into it. Assigning coordinator stores the new value and at once re-runs
 * onViewBound, so the button shows the latest coordinator whether it is set before or after
 * binding.
 */
package com.torrevik.design.qdl2.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import app.component.BaseComponentView
import app.components.ButtonSmallCoordinator
import app.resources2.LayoutRes
import app.resources2.ResourceIds

class ButtonSmallComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : BaseComponentView<ButtonSmallCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

  override val layoutRes: Int
    get() = LayoutRes.component_button_small

  override val viewModelLayoutRes: Int
    get() = LayoutRes.viewmodel_component_button_small

  private lateinit var buttonPrimaryPrivate: MaterialButton

  /**
   * Starts as a default ButtonSmallCoordinator so the coordinator getter never needs a null check.
   */
  private var currentCoordinator: ButtonSmallCoordinator = ButtonSmallCoordinator()

  override fun onViewBound() {
    // The coordinator may be set before the view has been bound
    if (::buttonPrimaryPrivate.isInitialized) {
      buttonPrimaryPrivate.text = coordinator.title
      buttonPrimaryPrivate.setOnClickListener(coordinator.onClickListener)
      buttonPrimaryPrivate.isEnabled = coordinator.isEnabled
    }
  }

  override fun bindView(view: View) {
    buttonPrimaryPrivate = view.findViewById(ResourceIds.btn_primary_private)
  }

  override var coordinator: ButtonSmallCoordinator
    get() = currentCoordinator
    set(value) {
      currentCoordinator = value
      onViewBound()
    }
}
