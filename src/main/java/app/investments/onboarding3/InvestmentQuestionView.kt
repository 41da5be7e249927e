/*
 * Declares the calls for one question screen: loading, an error with a message, a title, and
 * getAnswers, the only call that returns data to the caller.
 */
package app.investments.onboarding3

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentQuestionAnswer

interface InvestmentQuestionView : BasePresenter {
    fun showQuestionLoading()
    fun showQuestionError(error: String)
    fun getAnswers(): List<InvestmentQuestionAnswer>
    fun showQuestionTitle(title: String)
}
