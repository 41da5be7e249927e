/*
 * A basic-goal view that can also show the Jalvotor dialog.
 */
package app.goals.contracts

interface JalvotorCapabilityDialogView : BasicGoalView {
  fun showJalvotorDialog()
}
