/*
 * Screen contract for customer questions: it gets the whole CustomerQuestions set with its
 * OnboardingType, then one CustomerDormeLioQuestion at a time, toggles continue, and ends by
 * routing onward or to the denied screen.
 */
package dalretor

import app.awaits.DialogView
import com.torrevik.data.api.bodies.responses.CustomerDormeLioQuestion
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType

interface CustomerQuestionsView : DialogView {
    fun showQuestions(questions: CustomerQuestions, type: OnboardingType)
    fun showNextQuestion(question: CustomerDormeLioQuestion)
    fun showDormeLio(diligence: CustomerDormeLioQuestion)
    fun setContinueEnabled(enabled: Boolean)
    fun trackQuestionViewed(questionName: String)
    fun onAllAnswered()
    fun openOnboardingType(type: OnboardingType)
    /**
     * The denied screen leads on to the review for this onboarding type.
     */
    fun openDeniedCustomer(isDda: Boolean, type: OnboardingType)
}
