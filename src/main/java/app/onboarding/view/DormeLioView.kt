package app.onboarding.view

import app.awaits.BaseView
import com.torrevik.data.models.CustomerQuestions
import io.reactivex.Observable

/**
 * answerQuestion and selectAnswer both index answers with a single Int. answerQuestion takes one
 * Int even though its parameter name is plural.
 */
interface DormeLioView : BaseView {

    /**
     * Called to set due diligence answers.
     */
    fun answerQuestion(customerQuestions: CustomerQuestions, dormeLioAnswerIndexes: Int)

    /**
     * Called to select an answer on the due diligence question.
     */
    fun selectAnswer(customerQuestions: CustomerQuestions, answerIndex: Int)

    /**
     * Called to finish profile.
     */
    fun finishProfile()

    /**
     * Called to hide a keyboard.
     */
    fun hideKeyboard()

    /**
     * Called to show a retry drawable.
     */
    fun showRetry()

    /**
     * Called to show a submitted drawable.
     */
    fun showSubmitted()

    /**
     * Called to observe the due diligence questions.
     */
    fun observeQuestions(): Observable<Boolean>
}
