package app.comments.source

import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.CommentsRepository
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * The API data source for a [TransactionsCommentReadStatusResponse].
 */
class TransactionCommentStatusSource(private val commentsApiRepository: CommentsRepository) : ApiDiskSource<Any, TransactionsCommentReadStatusResponse>() {

    /**
     * Returns the [TransactionsCommentReadStatusResponse] from the API wrapped in an [Optional].
     */
    override fun apiObservable(): Observable<Optional<TransactionsCommentReadStatusResponse>> {
        // Each response from getAllReadStatuses is wrapped in an Optional, the type that the base
        // class expects.
        return commentsApiRepository
                .getAllReadStatuses()
                .map { Optional.factory.of(it) }
    }

    /**
     * Returns an empty stream.
     */
    override fun diskFlowable(): Flowable<Any> {
        // This source reads only from the API and keeps no disk copy.
        return Flowable.empty()
    }
}
