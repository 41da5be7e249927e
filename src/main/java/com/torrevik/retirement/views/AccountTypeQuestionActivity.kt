/*
 * Runs one question of an investment questionnaire and keeps all progress in intent extras.
 * createPresenter connects an InvestQuestionPresenter to this activity as its DalreTorView,
 * passing the questions, the answers collected so far, the current index and the injected goal
 * repository. Through the view callbacks the presenter either moves on by starting a fresh
 * instance of this activity through createIntent, or hands the onboarding data to
 * ChooseAccountTypeActivity.
 */
package com.torrevik.retirement.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.investments.onboarding.InvestQuestionPresenter
import app.investments.onboarding3.DalreTorView
import app.investments.onboarding3.InvestmentQuestionView
import app.investments.onboarding3.InvestmentQuestionnaireView
import com.torrevik.QApplication
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import retirement.goals.RetirementGoalFactory

class AccountTypeQuestionActivity : BaseInvestmentQuestionActivity(), DalreTorView {

    /**
     * Assigned by the inject call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retirementRepository: RetirementGoalFactory;

    override fun createPresenter(
            view: InvestmentQuestionnaireView,
            questions: List<InvestmentQuestion>,
            answers: ArrayList<InvestmentQuestionAnswer>,
            index: Int,
            nextQuestionName: String?
    ): InvestmentQuestionView {
        // categoryVersion comes from the base class and is forced non-null here, so a null value
        // throws NullPointerException when the presenter is built.
        return InvestQuestionPresenter(
                this,
                dalreTorData,
                categoryVersion!!,
                questions,
                answers,
                index,
                nextQuestionName,
                retirementRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so retirementRepository is already assigned while
        // the base class's onCreate executes.
        QApplication.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState)
    }

    override fun showQuestionnaire(
        dalreTorData: DalreTorData,
        categoryVersion: CategoryVersion,
        questions: List<InvestmentQuestion>,
        answers: ArrayList<InvestmentQuestionAnswer>,
        index: Int,
        nextQuestionName: String
    ) {
        // Each later question gets its own activity on the back stack, carrying the answers
        // gathered so far and the new index.
        startActivity(
                createIntent(
                        this,
                        dalreTorData,
                        categoryVersion,
                        questions,
                        answers,
                        index,
                        nextQuestionName
                )
        )
    }

    override fun showOnboardingData(dalreTorData: DalreTorData) {
        // Only the onboarding data is passed on, and ChooseAccountTypeActivity reads it back under
        // the same extra key.
        startActivity(
                ChooseAccountTypeActivity.createIntent(this, dalreTorData)
        )
    }

    override fun isSelectable(): Boolean {
        return false
    }

    companion object {

        /**
         * Both list arguments are cast to ArrayList, so passing another List implementation throws
         * ClassCastException. The default answers value is an ArrayList, so a call that omits
         * answers and index starts at question 0 with no answers.
         */
        fun createIntent(
                context: Context,
                dalreTorData: DalreTorData,
                categoryVersion: CategoryVersion,
                questions: List<InvestmentQuestion>,
                answers: MutableList<InvestmentQuestionAnswer> = ArrayList(),
                index: Int = 0,
                nextQuestionName: String?
        ): Intent {
            val intent =
                    Intent(context, AccountTypeQuestionActivity::class.java)
            intent.putParcelableArrayListExtra(
                    "com.torrevik.investments.Questions",
                    questions as ArrayList<InvestmentQuestion>
            )
            intent.putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
            intent.putExtra("com.torrevik.investments.CategoryVersion", categoryVersion)
            intent.putParcelableArrayListExtra(
                    "com.torrevik.investments.QuestionAnswers",
                    answers as ArrayList<InvestmentQuestionAnswer>
            )
            intent.putExtra("com.torrevik.investments.QuestionsIndex", index)
            intent.putExtra("com.torrevik.retirement.QuestionName", nextQuestionName)
            return intent
        }
    }
}
