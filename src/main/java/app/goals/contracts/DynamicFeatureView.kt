package app.goals.contracts

import app.awaits.BaseView
import app.goals4.EntryPoint

/**
 * openFeature once the dynamic feature is installed; showRetry when the user declines.
 */
interface DynamicFeatureView : BaseView {
  fun openFeature(contextOrigin: EntryPoint)

  fun showRetry()
}
