package jalvotor

import com.torrevik.data.models.Account
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import app.awaits.BaseView

/**
 * Nothing in this interface orders the two display calls, so either may come first.
 */
interface JalvotorSuggestionView : BaseView {
    /**
     * Display the Jalvotor paycheck suggestion
     */
    fun showPaycheckSuggestionDetails(jalvotorSuggestion: JalvotorPaycheckSuggestionResponse)

    /**
     * Display the user's account
     */
    fun showAccount(account: Account)
}
