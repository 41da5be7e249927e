/*
 * An RxJava mapping function that pulls the Transaction out of a transaction detail response, for
 * use with map.
 */
package app.deeplink

import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.models.Transaction
import io.reactivex.functions.Function

object TransactionDetailProperty : Function<TransactionDetailResponse, Transaction> {
    override fun apply(response: TransactionDetailResponse): Transaction {
        return response.transaction
    }
}
