/*
 * Shows the employer, position and years-of-employment questions together on one screen, and fills
 * them in from saved answers when an employer answer already exists. On submit it reads the three
 * fields from the view and validates them. It then writes them into the shared answers list and
 * asks the view to open the question three positions further on. The view must stay attached for
 * construction, submit and navigation, because each of these uses `view!!`.
 */
package investment.onboarding

import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.models.InvestmentQuestion
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.investments.models.DalreTorData
import dalretor.InvestAnswersView
import dalretor.InvestCategoryView

class EmploymentQuestionPresenter(
        private var view: InvestCategoryView?,
        private val onboardingData: DalreTorData,
        private val categoryVersion: CategoryVersion,
        private val questions: ArrayList<InvestmentQuestion>,
        private val answers: ArrayList<InvestmentQuestionAnswer>,
        private val index: Int
) : InvestAnswersView {
    /**
     * `findQuestion` returns null when no question has this name, so `!!` throws during
     * construction unless the questions list holds all three employment names.
     */
    private val employerQuestion = findQuestion("EMPLOYER")!!
    private val positionQuestion = findQuestion("EMPLOYMENT_POSITION")!!
    private val yearsQuestion = findQuestion("EMPLOYMENT_YEARS")!!

    init {
        view!!.showQuestionLabels(employerQuestion.label, positionQuestion.label, yearsQuestion.label)
        // Earlier answers are passed to showSavedAnswers only when an employer answer is saved.
        if (findAnswer("EMPLOYER") != null) {
            view!!.showSavedAnswers(findAnswer("EMPLOYER")?.answer,
                    findAnswer("EMPLOYMENT_POSITION")?.answer, findAnswer("EMPLOYMENT_YEARS")?.answer)
        }
    }

    /**
     * Removes only the first answer with the same name and appends the new one at the end, so a
     * re-saved answer moves to the end of the list.
     */
    private fun saveAnswer(answer: InvestmentQuestionAnswer) {
        val existing = findAnswer(answer.name)
        if (existing != null) {
            answers.remove(existing)
        }
        answers.add(answer)
    }

    private fun findAnswer(key: String): InvestmentQuestionAnswer? {
        return answers.firstOrNull { it.name == key}
    }

    private fun findQuestion(key: String): InvestmentQuestion? {
        return questions.firstOrNull { it.name == key }
    }

    private fun goToNextStep() {
        // The offset of 3 skips the three employment questions handled on this screen; for
        // example, index 2 opens question 5.
        view!!.openNextQuestion(onboardingData, categoryVersion, questions, answers,
            index + 3)
    }

    private fun isValidEmployment(employerAnswer: String, positionAnswer: String,
                                  yearsAnswer: String): Boolean {
        // Years must parse as a whole `Int`, so "5" passes while "5.5" or " 5" fail; zero is
        // accepted and negative numbers are rejected.
        val experienceYears = yearsAnswer.toIntOrNull() ?: return false
        return employerAnswer.trim().isNotEmpty() && positionAnswer.trim().isNotEmpty() &&
                experienceYears >= 0
    }

    override fun loadAnswers(): List<InvestmentQuestionAnswer> {
        return answers
    }

    override fun submit() {
        val categoryView = view!!
        // If any field reads as null, submit stops without saving or navigating.
        val employerAnswer = categoryView.readEmployer() ?: return
        val positionAnswer = categoryView.readPosition() ?: return
        val yearsAnswer = categoryView.readYears() ?: return

        if (!isValidEmployment(employerAnswer, positionAnswer, yearsAnswer)) {
            return
        }
        // Saving happens only after all three fields pass validation, so a rejected submit leaves
        // `answers` untouched. Employer and position are stored untrimmed.
        saveAnswer(InvestmentQuestionAnswer("EMPLOYER", employerAnswer))
        saveAnswer(InvestmentQuestionAnswer("EMPLOYMENT_POSITION", positionAnswer))
        saveAnswer(InvestmentQuestionAnswer("EMPLOYMENT_YEARS", yearsAnswer))

        goToNextStep()
    }

    override fun detachView() {
        view = null
    }
}
