/*
 * A presenter lifecycle: start begins the work, and detachView ends it.
 */
package app.goals.contracts

interface CapabilityPresenter {
  fun start()

  fun detachView()
}
