package dalretor

import app.awaits.BasePresenter

/**
 * Single-choice question step; the answer arrives as its display text.
 */
interface InvestPhoneView : BasePresenter {
    fun openAccount()
    fun submitAnswer()
    fun onAnswerSelected(answer: String)
}
