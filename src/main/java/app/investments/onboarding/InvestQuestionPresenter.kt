/*
 * Drives one step of an investment questionnaire: it picks the question to show, prefills any
 * stored answer, and records the user's choice into the answers list it shares with other steps.
 * When asked to continue, loadNextQuestion sends all answers so far to the repository. It then
 * either opens the next step with index + 1 or, when no further question is named, submits the
 * answers and shows the onboarding data. The view must be attached while the constructor and
 * loading run, because those paths dereference it with !!.
 */
package app.investments.onboarding

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.isNull
import app.investments.onboarding3.InvestmentQuestionView
import app.investments.onboarding3.DalreTorView
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import retirement.goals.RetirementGoalFactory

class InvestQuestionPresenter(
    view: DalreTorView?,
    private val onboardingData: DalreTorData,
    private val categoryVersion: CategoryVersion,
    private val questions: List<InvestmentQuestion>,
    private val answers: ArrayList<InvestmentQuestionAnswer>,
    private val index: Int,
    private val nextQuestionName: String?,
    private val retirementRepository: RetirementGoalFactory
) : InvestmentQuestionView {

    private var view: DalreTorView? = view
    private var subscription: Disposable? = null

    private val currentQuestion: InvestmentQuestion
    /**
     * Declared above init so its null initializer runs first; init may then overwrite it with the
     * stored answer.
     */
    private var selectedAnswer: String? = null

    /**
     * Returns the value of the first option whose text matches; the return inside forEach leaves
     * the whole function, so the throw below runs only when no option matches.
     */
    private fun getOptionValue(text: String): String =
        currentQuestion
            .options
            .filter { it.text == text }
            .forEach { return it.value }
            .let {
                throw IllegalStateException("Did not find the question")
            }

    /**
     * For example, index 2 with three stored answers gives lastIndex 2, so the step counts as
     * answered.
     */
    private fun isCurrentAnswered(): Boolean = answers.lastIndex >= index

    /**
     * Disposes any earlier request so only one is in flight, and zips each result with
     * pleaseWaitDialog, so the view reacts only after that observable has also emitted.
     */
    private fun loadNextQuestion() {
        subscription?.dispose()
        subscription = retirementRepository.createGoalAnswerList(
            onboardingData.registrationToken,
            categoryVersion,
            answers
        )
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .switchMap { nextQuestion ->
                val nextQuestionName = nextQuestion.orNull?.nextQuestionName
                // Without a further question the collected answers are submitted
                if (nextQuestionName.isNull()) {
                    retirementRepository.createGoalAnswers(
                        onboardingData.registrationToken,
                        categoryVersion,
                        answers
                    )
                        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                        .map { Optional.empty<String>() }
                } else {
                    Observable.just(Optional.of(nextQuestionName))
                }
            }
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog, BiFunction { question, _ -> question })
            .subscribe { result ->
                if (result.isPresent) {
                    // The same answers list is handed on, so the next step sees and extends these
                    // entries.
                    view?.showQuestionnaire(
                        onboardingData,
                        categoryVersion,
                        questions,
                        answers,
                        index + 1,
                        result.getValue()
                    )
                } else {
                    view?.showOnboardingData(onboardingData)
                }
            }
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    init {

        val question = questions.firstOrNull {
            it.name == nextQuestionName
        }
        // Falls back to the question at index when no question has the name nextQuestionName;
        // questions[index] throws if index is out of range.
        currentQuestion = question ?: questions[index]
        // Used for the progress display, and can differ from index when the
        // named question sits elsewhere.
        val position = questions.indexOf(currentQuestion)

        // Prefills only when an answer is already stored at index, as when returning to an
        // earlier question.
        if (answers.lastIndex >= index) {
            selectedAnswer = answers[index].answer
        }

        view!!.showQuestion(currentQuestion, position, questions.size, selectedAnswer)
    }

    override fun showQuestionLoading() {
        if (!isCurrentAnswered()) {
            return
        }
        loadNextQuestion()
    }

    override fun showQuestionError(answer: String) {
        // Throws IllegalStateException when answer matches no option text.
        val answerValue = getOptionValue(answer)

        val actionAnswer =
            InvestmentQuestionAnswer(currentQuestion.name, answerValue)
        // Appending puts the answer at position index only when answers holds exactly index
        // entries; otherwise it lands at lastIndex + 1.
        if (answers.lastIndex >= index) {
            answers[index] = actionAnswer
        } else {
            answers.add(actionAnswer)
        }

        selectedAnswer = answerValue

        view!!.setLoading(true)
    }

    override fun getAnswers(): List<InvestmentQuestionAnswer> {
        return answers
    }

    override fun showQuestionTitle(answer: String) {
        val actionAnswer = InvestmentQuestionAnswer(currentQuestion.name, answer)

        if (answers.lastIndex >= index) {
            answers[index] = actionAnswer
        } else {
            answers.add(actionAnswer)
        }

        selectedAnswer = answer
        // Unlike showQuestionError, the raw answer is stored without mapping it to an option
        // value, and an empty answer passes false to setLoading.
        view!!.setLoading(answer.isNotEmpty())
    }
}
