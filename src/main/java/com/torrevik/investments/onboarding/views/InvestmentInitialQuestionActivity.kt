/*
 * Asks one fixed opening question, built from string resources, before the risk questions. The
 * base InvestmentQuestionActivity gets its presenter from createPresenter; here that presenter is
 * a QuestionPresenter holding only the built question and the count of fetched questions. The
 * navigation callbacks open RiskQuestionsActivity from the start or at a given index with the
 * answers so far. They can also open NonAmericanCitizenActivity with the onboarding data.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.Option
import com.torrevik.data.models.Type
import com.torrevik.investments.models.DalreTorData
import investment.onboarding.QuestionPresenter
import dalretor.InvestAnswerListView
import dalretor.InvestErrorView
import dalretor.InvestQuestionView

class InvestmentInitialQuestionActivity : InvestmentQuestionActivity(), InvestErrorView {

    companion object {
        fun createIntent(context: Context, dalreTorData: DalreTorData,
                         categoryVersion: CategoryVersion, questions: List<InvestmentQuestion>) : Intent =
                Intent(context, InvestmentInitialQuestionActivity::class.java).apply {
                    // The cast throws ClassCastException unless the caller passes an actual
                    // ArrayList.
                    putParcelableArrayListExtra("com.torrevik.investments.Questions", questions as ArrayList<InvestmentQuestion>)
                    putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
                    putExtra("com.torrevik.investments.CategoryVersion", categoryVersion)
                }
    }

    override fun isAnswerRequired() = true

    /**
     * Builds the question in memory on each call with type OPTIONS and two options. Each option
     * has an empty second value, and the question has an empty third field.
     */
    private fun buildInitialQuestion() : InvestmentQuestion {
        val options = arrayListOf<Option>()
        options.add(Option(getString(R.string.investment_initial_question_option_1), ""))
        options.add(Option(getString(R.string.investment_initial_question_option_2), ""))
        return InvestmentQuestion(
                getString(R.string.investment_initial_question),
                getString(R.string.investment_initial_question_description),
                "",
                Type.OPTIONS, options)
    }


    override fun createPresenter(
            view: InvestQuestionView,
            questions: List<InvestmentQuestion>,
            answers: ArrayList<InvestmentQuestionAnswer>,
            index: Int
    ): InvestAnswerListView {
        // answers and index are ignored, so this screen always shows the built question. It passes
        // questions.size, for example 8 when eight risk questions were fetched.
        return QuestionPresenter(this, buildInitialQuestion(), questions.size)
    }

    override fun openRiskQuestions() {
        // Each !! throws NullPointerException if getCategoryVersion or getQuestions returns null.
        startActivity(RiskQuestionsActivity.createIntent(this, getDalreTorData(), getCategoryVersion()!!, getQuestions()!!))
    }


    /**
     * The questions after this one are the risk questions, opened at the given index with the
     * answers so far.
     */
    override fun showQuestionDetails(dalreTorData: DalreTorData, categoryVersion: CategoryVersion,
            questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>, index: Int) {
        startActivity(RiskQuestionsActivity.createIntent(this, dalreTorData, categoryVersion, questions, answers, index))
    }

    override fun openNonCitizenInfo() {
        startActivity(NonAmericanCitizenActivity.createIntent(this, getDalreTorData()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged only on first creation; a restored instance does not log again.
        if (savedInstanceState == null) {
            tracking.logCitizenQuestionsViewed()
        }
    }
}
