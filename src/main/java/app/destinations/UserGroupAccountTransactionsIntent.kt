/*
 * Builds the intent for the shared account's transaction list, passing the account id as its only
 * extra.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.models.Id

object UserGroupAccountTransactionsIntent : ActivityDestination {
    private const val className = "com.torrevik.melnofen.transactions.views.UserGroupAccountTransactionsActivity"
    override fun getClassName(): String {
        return className
    }

    @JvmStatic
    fun createIntent(sharedAccountId: Id.SharedAccountId): Intent {
        val intent = createBaseIntent()
        // The typed id is stored as a whole object, so Id.SharedAccountId must be Parcelable or
        // Serializable.
        intent.putExtra("com.torrevik.SharedAccountId", sharedAccountId)
        return intent
    }
}
