/*
 * Builds the intent for a user-group transaction's detail screen, passing the UserGroupTransaction
 * together with an Id.SharedAccountId.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupTransaction

object UserGroupTransactionDetailIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.melnofen.transactions.views.UserGroupTransactionDetailActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        userGroupTransactionDetail: UserGroupTransaction,
        sharedAccountId: Id.SharedAccountId
    ): Intent {
        return createBaseIntent()
            .putExtra("com.torrevik.data.models.UserGroupTransaction", userGroupTransactionDetail)
            .putExtra("com.torrevik.SharedAccountId", sharedAccountId)
    }
}
