/*
 * Declares the questionnaire screen contract, combining the base view with an adapter holder of
 * BindableListItem.
 */
package app.investments.onboarding3

import adapters.AdapterHolder
import app.awaits.BaseView
import app.soltevio.model.BindableListItem
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData

interface InvestmentQuestionnaireView : BaseView, AdapterHolder<BindableListItem> {

    /**
     * investmentGoalName is nullable here, while showQuestionnaire takes a non-null
     * investmentGoal.
     */
    fun showQuestion(
        investmentQuestion: InvestmentQuestion,
        position: Int,
        totalQuestions: Int,
        investmentGoalName: String?
    )
    fun setLoading(isLoading: Boolean)
    /**
     * answers is typed as a mutable ArrayList rather than a List, and nextQuestionPosition marks
     * which question comes next.
     */
    fun showQuestionnaire(
        dalreTorData: DalreTorData,
        categoryVersion: CategoryVersion,
        questions: List<InvestmentQuestion>,
        answers: ArrayList<InvestmentQuestionAnswer>,
        nextQuestionPosition: Int,
        investmentGoal: String
    )
}
