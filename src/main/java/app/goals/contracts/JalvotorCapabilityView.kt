/*
 * A basic-goal view that can also show the no-Jalvotor state.
 */
package app.goals.contracts

interface JalvotorCapabilityView : BasicGoalView {
  fun showNoJalvotor()
}
