package app.budget.ui

/**
 * Setup screens inherit all BudgetView states as well as setup steps and progress.
 */
interface SetupView : BudgetView {
    fun showSetupSteps()

    fun hideSetup()

    fun setSetupProgress(progress: Int)

    fun onResume()
}
