package dalretor

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentQuestionAnswer

/**
 * The view delegates validation of email and number to this presenter.
 */
interface ContactInfoView : BasePresenter {
    fun isValidEmail(email: String?): Boolean
    fun isValidNumber(number: String?): Boolean
    fun onTrustedPhoneChanged(number: String?)
    fun updateContinueEnabled()
    fun readAnswers(): List<InvestmentQuestionAnswer>
    fun submit()
}
