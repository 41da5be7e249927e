/*
 * Adapts the archived-transactions repository to the API/disk source base class. The API side
 * wraps each returned list in an Optional, while the disk side emits nothing.
 */
package transactions2

import com.torrevik.data.models.Transaction

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.ArchivedTransactionsRepository

import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Loads the archived transactions between two dates.
 */
class ArchivedTransactionsObservable(
    private val archivedTransactionsApiRepository: ArchivedTransactionsRepository,
    private val dateFrom: String,
    private val dateTo: String
) : ApiDiskSource<Any, List<Transaction>>() {
    override fun apiObservable(): Observable<Optional<List<Transaction>>> =
        archivedTransactionsApiRepository
            .getArchivedTransactions(dateFrom, dateTo)
            .map { Optional.of(it) }

    /**
     * Because the disk stream is empty, callers get archived transactions only from the API
     * stream.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
