package dalretor

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentQuestionAnswer

/**
 * Has an empty state distinct from an error state.
 */
interface InvestAnswerListView : BasePresenter {
    fun showAnswersEmpty()
    fun readAnswers(): List<InvestmentQuestionAnswer>
    fun onAnswerSelected(answer: String)
}
