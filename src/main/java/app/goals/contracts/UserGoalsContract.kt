/*
 * A presenter contract with a stop hook and a way to release the view.
 */
package app.goals.contracts

interface UserGoalsContract {
  fun onStop()

  fun detachView()
}
