package app.budget.ui

/**
 * The spending allocation screen adds its budget actions: open budget setup or details, and set
 * the spending sweet spot amount.
 */
interface SetupView : BudgetView {
    fun openBudgetSetup()

    fun openBudgetDetails()

    fun setSweetSpotAmount(progress: Int)

    fun onResume()
}
