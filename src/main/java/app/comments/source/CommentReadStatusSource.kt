package app.comments.source

import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.models.Id
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.CommentsRepository
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * The API data source for a [CommentReadStatusResponse].
 */
class CommentReadStatusSource(private val commentsApiRepository: CommentsRepository, private val accountId: Id.SharedAccountId) : ApiDiskSource<Any, CommentReadStatusResponse>() {

    /**
     * Returns the [CommentReadStatusResponse] of the [accountId] from the API wrapped in an [Optional].
     */
    override fun apiObservable(): Observable<Optional<CommentReadStatusResponse>> {
        // Status is always requested for the accountId fixed at construction, so another account
        // needs a new source instance.
        return commentsApiRepository
                .getAccountReadStatus(accountId)
                .map { Optional.factory.of(it) }
    }

    /**
     * Returns an empty stream.
     */
    override fun diskFlowable(): Flowable<Any> {
        // This source reads only from the API; nothing is cached on disk.
        return Flowable.empty()
    }
}
