/*
 * Shows a count and its min-max range, with a retry hook.
 */
package app.presenter3

import app.awaits.BaseView

interface CountView: BaseView {
  fun setCount(count: Int)
  fun onRetry()
  fun setRange(min: Int, max: Int)

}
