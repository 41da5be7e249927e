package app.comments.source

import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.CommentsRepository
import io.reactivex.Flowable as f_2
import io.reactivex.Observable as n_2

/**
 * The API data source for a [TransactionsCommentReadStatusResponse].
 */
class TransactionCommentStatusSource(private val commentsApiRepository: CommentsRepository) : ApiDiskSource<Any, TransactionsCommentReadStatusResponse>() {

    /**
     * Returns the [TransactionsCommentReadStatusResponse] from the API wrapped in an [Optional].
     */
    override fun apiObservable(): n_2<Optional<TransactionsCommentReadStatusResponse>> {
        // Each response from getAllReadStatuses is wrapped in an Optional, the type that the base
        // class expects.
        return commentsApiRepository
                .getAllReadStatuses()
                .map { Optional.factory.of(it) }
    }

    /**
     * Returns an empty stream.
     */
    override fun diskFlowable(): f_2<Any> {
        // This source reads only from the API and keeps no disk copy.
        return f_2.empty()
    }
}
