/*
 * Presenter contract for the onResume, onStart, onStop and onRestart lifecycle calls.
 */
package app.onboarding.ui

import app.awaits.BasePresenter

interface ResumableView : BasePresenter {

  fun onResume()

  fun onStart()

  fun onStop()

  fun onRestart()
}
