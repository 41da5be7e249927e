/*
 * Round-up screen callbacks for start, confirm and dismiss.
 */
package app.roundup.views

import app.awaits.BasePresenter

interface RoundupView : BasePresenter {
  fun onStart()
  fun onConfirm()
  fun onDismiss()
}
