/*
 * Maps a user group transaction detail response to its transaction; a null transaction makes the
 * not-null assertion throw, which RxJava delivers downstream as an error.
 */
package app.deeplink

import com.torrevik.data.api.bodies.responses.UserGroupTransactionDetailResponse
import com.torrevik.data.models.UserGroupTransaction
import io.reactivex.functions.Function

object UserGroupTransactionProperty : Function<UserGroupTransactionDetailResponse, UserGroupTransaction> {
    override fun apply(response: UserGroupTransactionDetailResponse): UserGroupTransaction {
        return response.transaction!!
    }
}
