package app.onboarding.view

import app.awaits.BasePresenter

/**
 * The backup withholding question: the yes and no answers, then saving the answer.
 */
interface ConsentView : BasePresenter {

    /**
     * Called when the customer answers no.
     */
    fun selectNo()

    /**
     * Called when the customer answers yes.
     */
    fun selectYes()

    /**
     * Called to save the answer and show the summary.
     */
    fun saveAnswer()
}
