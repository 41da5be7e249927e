/*
 * Exposes loading the InvestmentQuestionAnswer list and a no-argument submit.
 */
package dalretor

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentQuestionAnswer

interface InvestAnswersView : BasePresenter {
    fun loadAnswers(): List<InvestmentQuestionAnswer>
    fun submit()
}
