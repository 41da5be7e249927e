/*
 * Hands out ArchivedTransactionsObservable objects that share the one repository passed in at
 * construction.
 */
package app.archive2

import app.repository.ArchivedTransactionsRepository
import transactions2.ArchivedTransactionsObservable

class ArchivedTransactionsFactory (
    private val archivedTransactionsApiRepository: ArchivedTransactionsRepository
) {

    /**
     * Both date strings are passed through as given, with no parsing here.
     */
    fun getArchivedTransactions(dateFrom:String, dateTo:String) = ArchivedTransactionsObservable(
        archivedTransactionsApiRepository,
        dateFrom,
        dateTo
    )
}
