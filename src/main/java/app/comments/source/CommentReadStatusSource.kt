package app.comments.source

import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.models.Id
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.CommentsRepository
import io.reactivex.Flowable as f_2
import io.reactivex.Observable as n_2

/**
 * The API data source for a [CommentReadStatusResponse].
 */
class CommentReadStatusSource(private val commentsApiRepository: CommentsRepository, private val accountId: Id.SharedAccountId) : ApiDiskSource<Any, CommentReadStatusResponse>() {

    /**
     * Returns the [CommentReadStatusResponse] of the [accountId] from the API wrapped in an [Optional].
     */
    override fun apiObservable(): n_2<Optional<CommentReadStatusResponse>> {
        // Status is always requested for the accountId fixed at construction, so another account
        // needs a new source instance.
        return commentsApiRepository
                .getAccountReadStatus(accountId)
                .map { Optional.factory.of(it) }
    }

    /**
     * Returns an empty stream.
     */
    override fun diskFlowable(): f_2<Any> {
        // This source reads only from the API; nothing is cached on disk.
        return f_2.empty()
    }
}
