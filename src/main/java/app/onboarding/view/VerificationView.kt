package app.onboarding.view

import app.awaits.BasePresenter

/**
 * Extends BasePresenter; answers arrive as plain strings.
 */
interface VerificationView : BasePresenter {

    /**
     * Called to go to the next question, or submit the answers after the last one.
     */
    fun nextQuestion()

    /**
     * Called with the answer picked for the current question.
     */
    fun setAnswer(answer: String)
}
