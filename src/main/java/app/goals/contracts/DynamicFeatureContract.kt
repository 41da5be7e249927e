/*
 * A presenter contract: load the feature, retry it, release the view.
 */
package app.goals.contracts

interface DynamicFeatureContract {
  fun loadFeature()

  fun onRetry()

  fun detachView()
}
