/*
 * A view that shows the basic goal; both Jalvotor capability views extend it.
 */
package app.goals.contracts

interface BasicGoalView {
  fun showBasicGoal()
}
