/*
 * Presenter for a toggle that reports its checked state and dismissal.
 */
package app.onboarding.ui

import app.awaits.BasePresenter

interface ToggleView : BasePresenter {

  fun onDismiss()

  fun isChecked(): Boolean
}
