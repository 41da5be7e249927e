package dalretor

import app.awaits.DialogView
import com.torrevik.data.api.bodies.responses.CustomerDormeLioQuestion
import com.torrevik.data.models.CustomerQuestions
import com.torrevik.data.models.OnboardingType

/**
 * Questions may arrive as null, so the view must handle having nothing to show.
 */
interface CustomerQuestionsView : DialogView {
    fun showQuestions(questions: CustomerQuestions, type: OnboardingType)
    fun showNextQuestion(question: CustomerDormeLioQuestion)
    fun showDormeLio(diligence: CustomerDormeLioQuestion)
    fun setContinueEnabled(enabled: Boolean)
    fun trackQuestionViewed(questionName: String)
    fun onAllAnswered()
    fun openOnboardingType(type: OnboardingType)
    /**
     * Enabling is tied to a type, so the same view can gate several onboarding types.
     */
    fun setOnboardingEnabled(enabled: Boolean, type: OnboardingType)
}
