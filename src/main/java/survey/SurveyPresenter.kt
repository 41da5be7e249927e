/*
 * Declares survey actions: submitting answers with feedback, checking whether submission is
 * allowed, and closing.
 */
package survey

import app.awaits.BasePresenter

interface SurveyPresenter : BasePresenter {
    fun submitAnswers(surveyId: Long, answers: List<Long>, feedback: String)

    fun canSubmit(feedback: String?, reasons: Set<Long>): Boolean

    fun closeSurvey()
}
