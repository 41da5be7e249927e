package investment.onboarding

import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import dalretor.InvestAnswerListView
import dalretor.InvestErrorView
import java.util.Collections

internal class QuestionPresenter constructor(view: InvestErrorView?,
                                             question: InvestmentQuestion, questionsCount: Int) : InvestAnswerListView {

    private var view: InvestErrorView? = null
    private var selectedAnswer: String? = null
    private val question: InvestmentQuestion = question

    init {
        this.view = view
        // The position starts at 0 and the total is questionsCount + 1.
        view!!.showQuestion(question, 0, questionsCount + 1)
    }

    override fun detachView() {
        this.view = null
    }

    override fun readAnswers(): List<InvestmentQuestionAnswer> {
        return Collections.emptyList()
    }

    override fun onContinuePressed() {
        // first() throws if the question has no options. The first option's text is the "yes"
        // answer.
        val yesAnswer = question.options.first().text
        val v = this.view!!
        // The risk questions open only when the chosen answer is that first option. Otherwise the
        // non-citizen info opens.
        if (selectedAnswer != null && selectedAnswer == yesAnswer) {
            v.openRiskQuestions()
        } else {
            v.openNonCitizenInfo()
        }
    }

    override fun onAnswerSelected(answer: String) {
        selectedAnswer = answer
        view!!.setContinueEnabled(true)
    }
}
