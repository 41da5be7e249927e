/*
 * Presents one single-choice onboarding question at position `index` and stores the chosen
 * option's value in the shared `answers` list at that same position. On continue it picks the next
 * screen. A first-question answer of "1" or "2" leads to the employment questions. A following
 * politically-exposed question leads to the FINRA screen. Anything else opens the next question.
 * Whether the list still contains employment questions shifts the displayed and tracked numbering,
 * and 6 is passed as the total count.
 */
package investment.onboarding

import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import dalretor.InvestAnswerListView
import dalretor.InvestQuestionsView
import io.reactivex.disposables.Disposable

class OnboardingQuestionPresenter2(private var view: InvestQuestionsView?,
                           private val onboardingData: DalreTorData,
                           private val categoryVersion: CategoryVersion,
                           private val questions: List<InvestmentQuestion>,
                           private val answers: ArrayList<InvestmentQuestionAnswer>,
                           private val index: Int) :
    InvestAnswerListView {
    private val employmentKeys = arrayOf("EMPLOYER", "EMPLOYMENT_POSITION", "EMPLOYMENT_YEARS")
    /**
     * Option values that route to the employment questions instead of the next question.
     */
    private val skipAnswers = arrayOf("1", "2")
    /**
     * Throws during construction when `index` is outside the questions list.
     */
    private val currentQuestion = questions[index]
    private var currentAnswer: String? = null
    private var disposable: Disposable? = null


    init {
        // Answers are treated as positionally aligned with questions, so an existing entry at
        // `index` restores the earlier selection.
        if (answers.size-1 >= index) {
            currentAnswer = answers[index].answer
        }
        // Tracks `index + 2` when the list holds no employment questions and `index + 1`
        // otherwise; for example, index 3 without employment questions tracks 5.
        view!!.trackQuestionViewed(indexAfterEmployment(index, questions) + 1)
        view!!.showQuestion(currentQuestion, displayIndex(index), 6, currentAnswer)
    }

    /**
     * Adds one to the index only when the list has no employment questions.
     */
    private fun indexAfterEmployment(currentIndex: Int, questions: List<InvestmentQuestion>): Int {
        return if (!questions.containsEmploymentQuestion()) {
            currentIndex + 1
        } else {
            currentIndex
        }
    }

    /**
     * Returns the value of the first option whose text matches and throws `IllegalStateException`
     * if none matches.
     */
    private fun findOptionValue(text: String): String {
        currentQuestion.options.filter { it.text == text }.forEach { return it.value }
        throw IllegalStateException("Did not find the question")
    }

    /**
     * Traced values: index 0 shows 0; index 5 with employment questions present shows 5 − 3 + 1 =
     * 3; index 4 without them shows 5.
     */
    private fun displayIndex(index: Int): Int {
        var position = index
        if (isFirstQuestion() || questions.containsEmploymentQuestion()) {
            if (!isFirstQuestion() && questions.containsEmploymentQuestion()) {
                position -= 3
            } else {
                return position
            }
        }
        return position + 1
    }

    /**
     * Reached only from the first question. A null `currentAnswer` is not in `skipAnswers`, so it
     * takes the else branch, which passes the list without employment questions.
     */
    private fun goToNextScreen() {
        val questionsView = view!!
        if (skipAnswers.contains(currentAnswer)) {
            questionsView.openEmploymentQuestions(onboardingData, categoryVersion, questions, answers,
                index + 1, 6)
        } else {
            questionsView.showQuestionDetails(onboardingData, categoryVersion,
                questions.withoutEmploymentQuestions(), answers, index + 1)
        }
    }

    /**
     * Checks only that an entry exists at `index`, not that its name matches the current question.
     */
    private fun hasAnswerForCurrent(): Boolean = answers.size-1 >= index

    private fun isFirstQuestion(): Boolean = index == 0

    private fun isNextPoliticallyExposed(): Boolean {
        return questions.size > index + 1 &&
                questions[index +1].name == "POLITICALLY_EXPOSED"
    }

    private fun List<InvestmentQuestion>.containsEmploymentQuestion() =
        any { employmentKeys.contains(it.name) }

    /**
     * Keeps the original order of the questions that are not employment questions.
     */
    private fun List<InvestmentQuestion>.withoutEmploymentQuestions(): List<InvestmentQuestion> {
        val notEmploymentKeys = mutableListOf<InvestmentQuestion>()
        forEach {
            if (!employmentKeys.contains(it.name)) {
                notEmploymentKeys.add(it)
            }
        }
        return notEmploymentKeys
    }

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }

    override fun onContinuePressed() {
        // Continue does nothing until an answer has been stored at this position.
        if (!hasAnswerForCurrent()) {
            return
        }
        val answersView = view!!
        when {
            isFirstQuestion() -> {
                goToNextScreen()
            }
            // Uses `displayIndex(index) + 1` rather than the raw next index when opening the FINRA
            // questions.
            isNextPoliticallyExposed() -> {
                answersView
                    .openFinraQuestions(
                        onboardingData,
                        categoryVersion,
                        questions,
                        answers,
                        displayIndex(index) + 1,
                        6
                    )
            }
            else -> {
                answersView.showQuestionDetails(onboardingData, categoryVersion,
                    questions, answers, index + 1)
            }
        }
    }

    override fun onAnswerSelected(answer: String) {
        val optionValue = findOptionValue(answer)

        val currentPair = InvestmentQuestionAnswer(currentQuestion.name, optionValue)
        // Overwrites the slot at `index` when it exists. Otherwise the answer is appended, which
        // places it at `index` only when the list already holds exactly `index` entries.
        if(answers.size-1 >= (index)) {
            answers[index] = currentPair
        } else {
            answers.add(currentPair)
        }
        // Stores the option value rather than the displayed text, because `skipAnswers` compares
        // against values.
        currentAnswer = optionValue
        val answersView = view!!
        // Only enables continue; this method does not navigate.
        answersView.setContinueEnabled(true)
    }

    override fun readAnswers(): List<InvestmentQuestionAnswer> {
        return answers
    }
}
