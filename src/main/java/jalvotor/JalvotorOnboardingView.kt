package jalvotor

import app.awaits.BasePresenter

interface JalvotorOnboardingView : BasePresenter {
    /**
     * The taps carry no data, so the implementation decides the next step.
     */
    fun openDepositSettings()

    fun showPaycheckSuggestion()

    /**
     * Loads the suggested allocations for the paycheck and opens them
     */
    fun loadSuggestedAllocations()
}
