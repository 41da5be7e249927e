/*
 * Extends the single question screen with routing into the openFinraQuestions or employment flows
 * and with question tracking.
 */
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
    /**
     * Passes the whole question list, a mutable ArrayList of answers, the current index and the
     * total count on to the next screen.
     */
    fun openFinraQuestions(data: DalreTorData, version: CategoryVersion, questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>, index: Int, totalQuestions: Int)
    /**
     * Same parameters as openFinraQuestions, so both must stay in sync.
     */
    fun openEmploymentQuestions(data: DalreTorData, version: CategoryVersion, questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>, index: Int, totalQuestions: Int)
    /**
     * Tracks by question number here, whereas CustomerQuestionsView tracks by name.
     */
    fun trackQuestionViewed(questionNumber: Int)
}
