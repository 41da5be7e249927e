/*
 * Shows the risk questions with one activity instance per question. Each instance reads the
 * questions, the answers so far and an index from its intent. createPresenter wraps these in an
 * OnboardingQuestionPresenter together with the onboarding data, the category version and the
 * repository. showQuestionDetails starts a new instance for another index, so earlier questions
 * stay on the back stack. showPortfolioSelection opens portfolio selection with the portfolios and
 * the recommended key.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di.factories.InvestmentUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData
import investment.onboarding.OnboardingQuestionPresenter
import dalretor.InvestAnswerListView
import dalretor.InvestQuestionView
import dalretor.PortfolioSelectView

class RiskQuestionsActivity : InvestmentQuestionActivity(), PortfolioSelectView {

    lateinit var investmentRepository : InvestmentUseCaseFactory

    companion object {
        fun createIntent(context: Context, dalreTorData: DalreTorData,
                         categoryVersion: CategoryVersion, questions: List<InvestmentQuestion>,
                         answers: List<InvestmentQuestionAnswer> = arrayListOf(), index: Int = 0) : Intent =
            Intent(context, RiskQuestionsActivity::class.java).apply {
                // Both casts throw ClassCastException unless the lists passed in are real
                // ArrayLists.
                putParcelableArrayListExtra("com.torrevik.investments.Questions", questions as ArrayList<InvestmentQuestion>)
                putParcelableArrayListExtra("com.torrevik.investments.QuestionAnswers", answers as ArrayList<InvestmentQuestionAnswer>)
                putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
                putExtra("com.torrevik.investments.CategoryVersion", categoryVersion)
                putExtra("com.torrevik.investments.QuestionsIndex", index)
            }
    }

    override fun isAnswerRequired() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so investmentRepository is already set if the base
        // onCreate calls createPresenter, which reads it.
        QApplication.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun createPresenter(
            view: InvestQuestionView,
            questions: List<InvestmentQuestion>,
            answers: ArrayList<InvestmentQuestionAnswer>,
            index: Int
    ): InvestAnswerListView {
        // getCategoryVersion()!! throws NullPointerException if the category version is absent.
        return OnboardingQuestionPresenter(this,
                getDalreTorData(),
                getCategoryVersion()!!,
                investmentRepository,
                questions,
                answers,
                index)
    }

    /**
     * Opens the portfolio selection with the given portfolios and the recommended one.
     */
    override fun showPortfolioSelection(
            dalreTorData: DalreTorData,
            portfolios: List<InvestPortfolio>,
            recommendedPortfolioKey: PortfolioKey) {
        startActivity(InvestPortfolioSelectActivity.createOnboardingIntent(this,
                dalreTorData,
                portfolios,
                recommendedPortfolioKey))
    }

    override fun trackQuestionViewed(index: Int) {
        tracking.logRiskQuestionViewed(index)
    }

    override fun showQuestionDetails(
            dalreTorData: DalreTorData,
            categoryVersion: CategoryVersion,
            questions: List<InvestmentQuestion>,
            answers: ArrayList<InvestmentQuestionAnswer>,
            index: Int
    ) {
        // Starts another instance of this activity instead of updating this one, so back returns
        // to the previous question with its own intent data.
        startActivity(createIntent(
                context = this,
                dalreTorData = dalreTorData,
                categoryVersion = categoryVersion,
                questions = questions,
                answers = answers,
                index = index))
    }
}
