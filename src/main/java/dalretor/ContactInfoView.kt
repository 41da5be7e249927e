package dalretor

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentQuestionAnswer

/**
 * Validation of email and number is delegated to the view.
 */
interface ContactInfoView : BasePresenter {
    fun isValidEmail(email: String?): Boolean
    fun isValidNumber(number: String?): Boolean
    fun onTrustedPhoneChanged(number: String?)
    fun updateContinueEnabled()
    fun readAnswers(): List<InvestmentQuestionAnswer>
    fun submit()
}
