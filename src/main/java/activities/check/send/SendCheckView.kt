package activities.check.send

import app.awaits.DialogView
import com.torrevik.data.models.Account
import com.torrevik.data.models.Check
import com.torrevik.data.models.Recipient

/**
 * The send-check screen as its presenter drives it.
 */
interface SendCheckView : DialogView {
    fun openRecipientPicker()

    fun onAccountLoaded(account: Account)

    fun setRecipient(recipient: Recipient?)

    /**
     * Suspends until the user answers; true sends the check.
     */
    suspend fun showConfirmDialog(): Boolean

    suspend fun showErrorDialog(errorMessage: String): Boolean

    fun showSendSuccess(check: Check)
}
