/*
 * Drives one step of an onboarding questionnaire by showing the question at index and recording
 * the chosen option into the answers list shared with the other steps. On continue it either opens
 * the next step or, after the last question, submits all answers. Submitting chains the answer
 * upload into a fetch of the goal's portfolios and hands the known ones plus the recommended key
 * to the view. The view must be attached when the presenter is built, and detachView disposes any
 * pending submit.
 */
package investment.onboarding

import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData
import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import dalretor.InvestAnswerListView
import dalretor.PortfolioSelectView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import app.common.rxutils.filterPresent

class OnboardingQuestionPresenter(
  view: PortfolioSelectView?,
  private val dalreTorData: DalreTorData,
  private val categoryVersion: CategoryVersion,
  private val investmentRepository: InvestmentUseCaseFactory,
  private val questions: List<InvestmentQuestion>,
  private val answers: ArrayList<InvestmentQuestionAnswer>,
  private val index: Int)
  : InvestAnswerListView {

  private var subscription: Disposable? = null
  private var view: PortfolioSelectView? = view
  private val currentQuestion: InvestmentQuestion = questions[index]
  private var currentAnswer: String? = null

  init {
    // Preloads an earlier answer when a step is revisited, e.g. index 1 with two stored answers.
    if (answers.size - 1 >= index) {
      currentAnswer = answers[index].answer
    }
    this.view!!.trackQuestionViewed(index + 1)
    // Numbers are one-based and the total is questions.size + 1, so the first of 5 questions shows
    // as 1 of 6.
    this.view!!.showQuestion(currentQuestion, index + 1, (questions.size + 1), currentAnswer)
  }

  private fun submitAnswers() {
    subscription?.dispose()

    subscription = investmentRepository.createRiskAnswersSubmit(dalreTorData.registrationToken, categoryVersion, answers)
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .switchMap { _ ->
          investmentRepository.createGoalPortfolios(dalreTorData.investmentGoalId)
              .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
              .filterPresent()
              .switchMap { portfolios ->
                Observable.fromIterable(portfolios.portfolios)
                    .filter { PortfolioKey.UNKNOWN != it.key }
                    .toList()
                    .map { portfolioKeys -> Pair(portfolioKeys, portfolios.recommendedPortfolioKey) }
                    .toObservable()
              }
        }
        .doOnSubscribe { view!!.setContinueEnabled(false) }
        .doOnTerminate { view!!.setContinueEnabled(true) }
        .zipWith(view!!.pleaseWaitDialog) { result, _ -> result }
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { (first, second) ->
          view!!.showPortfolioSelection(dalreTorData, first, second)
        }
  }

  private fun findOptionValue(text: String): String {
    val options = currentQuestion.options
    // Returns the value of the first option whose text equals the given text; with no match it
    // throws.
    options
        .filter { it.text == (text) }
        .forEach { return@findOptionValue it.value }
    throw IllegalStateException("Did not find the question")
  }

  private fun hasAnswer(): Boolean {
    return answers.size - 1 >= this.index
  }

  private fun isLastQuestion(): Boolean {
    return questions.size == this.index + 1
  }


  override fun detachView() {
    subscription?.dispose()
    subscription = null
    view = null
  }

  override fun onContinuePressed() {
    // Without a recorded answer, continue does nothing.
    if (hasAnswer() && isLastQuestion()) {
      submitAnswers()
    } else if (hasAnswer()) {
      view!!.showQuestionDetails(dalreTorData, categoryVersion, questions, answers, index + 1)
    }
  }

  override fun onAnswerSelected(answer: String) {
    val questionAnswer = InvestmentQuestionAnswer(this.currentQuestion.name, findOptionValue(answer))
    if (answers.size - 1 >= index) {
      answers[index] = questionAnswer
    } else {
      answers.add(questionAnswer)
    }
    view!!.setContinueEnabled(true)
  }

  override fun readAnswers(): List<InvestmentQuestionAnswer> {
    return answers
  }
}
