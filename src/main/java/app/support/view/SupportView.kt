package app.support.view

import app.awaits.BasePresenter

interface SupportView : BasePresenter {

    fun onSkipMenuClicked()

    fun onAmountEdited()

    fun onHelpClicked()

    /**
     * Takes the amount as typed, a dollar string.
     */
    fun saveAmount(dollarString: String)

    fun onSkipButtonClicked()

}
