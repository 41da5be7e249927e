package dalretor

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentQuestionAnswer

/**
 * Takes the tapped answer and the continue press of one investment question screen.
 */
interface InvestAnswerListView : BasePresenter {
    fun onContinuePressed()
    fun readAnswers(): List<InvestmentQuestionAnswer>
    fun onAnswerSelected(answer: String)
}
