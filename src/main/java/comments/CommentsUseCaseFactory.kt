package comments

import com.torrevik.data.models.Id
import app.comments.source.CommentReadStatusSource
import app.comments.source.TransactionCommentStatusSource
import org.joda.time.format.DateTimeFormatter as b_2
import app.repository.CommentsRepository

/**
 * Creates all use-cases that have to do with comments
 */
class CommentsUseCaseFactory(
    // api for comments
    private val commentsApiRepository: CommentsRepository,
    private val dateTimeFormatter: b_2
) {

    /**
     * Creates the comments source
     */
    fun createFetchComments() = TransactionCommentStatusSource(commentsApiRepository)

    /**
     * Creates the comments source for the shared account [accountId]
     */
    fun createSharedAccountComments(accountId: Id.SharedAccountId) =
        CommentReadStatusSource(commentsApiRepository, accountId)
}
