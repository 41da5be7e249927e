/*
 * Progress contract on BasePresenter: set an integer progress value and start.
 */
package app.presenter3

import app.awaits.BasePresenter

interface ProgressView2: BasePresenter {

  fun setProgress(p: Int)
  fun onStart()

}
