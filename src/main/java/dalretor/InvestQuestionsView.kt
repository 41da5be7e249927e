package dalretor

import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import java.util.ArrayList

/**
 * Inherits showQuestion and setContinueEnabled from InvestQuestionView.
 */
interface InvestQuestionsView : InvestQuestionView {
    fun showQuestionAnswers(data: DalreTorData, version: CategoryVersion, questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>, flags: Int, position: Int)
    /**
     * Same parameters as showQuestionAnswers, so both must stay in sync.
     */
    fun showSavedAnswers(data: DalreTorData, version: CategoryVersion, questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>, flags: Int, position: Int)
    fun showQuestionIndex(position: Int)
}
