/*
 * Zips an account and transaction id pair with a fetched Transaction into one Triple, keeping the
 * ids in pair order ahead of the transaction.
 */
package app.deeplink

import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import io.reactivex.functions.BiFunction

class TransactionPairZip : BiFunction<Pair<Id.AccountId, Id.TransactionId>, Transaction, Triple<Id.AccountId, Id.TransactionId, Transaction>> {
    override fun apply(ids: Pair<Id.AccountId, Id.TransactionId>, transaction: Transaction): Triple<Id.AccountId, Id.TransactionId, Transaction> {
        return Triple(ids.first, ids.second, transaction)
    }
}
