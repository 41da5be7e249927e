/*
 * Screen side of the spinwheel flow: starting the wheel, then showing loading or content.
 */
package app.spinwheel.contract

import app.awaits.BaseView

interface SpinwheelView : BaseView {

  fun initSpinwheel(token: String, environment: String, isSandbox: Boolean, isTest: Boolean, isDebug: Boolean)

  fun showLoading()

  fun showContent()
}
