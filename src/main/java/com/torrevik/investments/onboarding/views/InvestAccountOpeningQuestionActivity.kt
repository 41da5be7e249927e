/*
 * One step of the account-opening question flow, built on InvestmentQuestionActivity, in which
 * every question must be answered. createPresenter gives OnboardingQuestionPresenter2 the shared
 * DalreTorData, category version, question list, collected answers and current index. The
 * presenter then steers navigation through the InvestQuestionsView callbacks. Another plain
 * question reopens this activity at a new index, while FINRA and employment questions go to their
 * own activities along with a maximum question count.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import dalretor.InvestAnswerListView
import dalretor.InvestQuestionView
import dalretor.InvestQuestionsView
import investment.onboarding.OnboardingQuestionPresenter2

class InvestAccountOpeningQuestionActivity : InvestmentQuestionActivity(), InvestQuestionsView {
  override fun isAnswerRequired() = true

  override fun openFinraQuestions(dalreTorData: DalreTorData,
      categoryVersion: CategoryVersion, questions: List<InvestmentQuestion>,
      answers: ArrayList<InvestmentQuestionAnswer>,
      questionIndex: Int, maxQuestions: Int) {
    startActivity(
        InvestFinraQuestionsActivity.createIntent(this, dalreTorData,
            categoryVersion, questions, answers, questionIndex, maxQuestions))
  }

  override fun showQuestionDetails(dalreTorData: DalreTorData,
      categoryVersion: CategoryVersion, questions: List<InvestmentQuestion>,
      answers: ArrayList<InvestmentQuestionAnswer>, questionIndex: Int) {
    // Moves on by starting a new instance of this activity that carries the answers collected so
    // far and the next index.
    startActivity(
        createIntent(this, dalreTorData, categoryVersion, questions,
            answers, questionIndex))
  }

  override fun trackQuestionViewed(index: Int) {
    tracking.logOpenAccountQuestionViewed(index)
  }

  override fun openEmploymentQuestions(dalreTorData: DalreTorData,
      categoryVersion: CategoryVersion,
      questions: List<InvestmentQuestion>, answers: ArrayList<InvestmentQuestionAnswer>,
      questionIndex: Int, maxQuestions: Int) {
    startActivity(
        InvestEmploymentQuestionActivity.createIntent(this, dalreTorData, categoryVersion,
            questions, answers, questionIndex, maxQuestions))
  }

  /**
   * getCategoryVersion()!! throws if the category version is absent. createIntent always supplies
   * one because its parameter is non-null.
   */
  override fun createPresenter(view: InvestQuestionView, questions: List<InvestmentQuestion>,
      answers: ArrayList<InvestmentQuestionAnswer>, questionIndex: Int): InvestAnswerListView {
    return OnboardingQuestionPresenter2(this, getDalreTorData(), getCategoryVersion()!!, questions,
        answers, questionIndex)
  }

  companion object {
    private const val PARAM_INVESTMENT_QUESTIONS = "com.torrevik.investments.Questions"
    private const val PARAM_INVESTMENT_DATA = "com.torrevik.investments.InvestmentOnboardingData"
    private const val PARAM_CATEGORY_VERSION = "com.torrevik.investments.CategoryVersion"
    private const val PARAM_QUESTION_ANSWERS = "com.torrevik.investments.QuestionAnswers"
    private const val PARAM_QUESTION_INDEX = "com.torrevik.investments.QuestionsIndex"

    /**
     * The defaults start a flow at index 0 with no answers yet.
     */
    fun createIntent(context: Context,
        dalreTorData: DalreTorData,
        categoryVersion: CategoryVersion,
        questions: List<InvestmentQuestion>,
        answers: List<InvestmentQuestionAnswer> = ArrayList(),
        index: Int = 0): Intent {
      return Intent(context,
          InvestAccountOpeningQuestionActivity::class.java).apply {
        // Both casts assume the lists are ArrayList instances, because putParcelableArrayListExtra
        // takes an ArrayList.
        putParcelableArrayListExtra(PARAM_INVESTMENT_QUESTIONS,
            questions as ArrayList<InvestmentQuestion>)
        putExtra(PARAM_INVESTMENT_DATA, dalreTorData)
        putExtra(PARAM_CATEGORY_VERSION, categoryVersion)
        putParcelableArrayListExtra(PARAM_QUESTION_ANSWERS,
            answers as ArrayList<InvestmentQuestionAnswer>)
        putExtra(PARAM_QUESTION_INDEX, index)
      }
    }
  }
}
