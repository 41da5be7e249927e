package comments

import com.torrevik.data.models.Id
import app.comments.source.CommentReadStatusSource
import app.comments.source.TransactionCommentStatusSource
import org.joda.time.format.DateTimeFormatter
import app.repository.CommentsRepository

/**
 * Creates all use-cases that have to do with comments
 */
class CommentsUseCaseFactory(
    // api for comments
    private val commentsApiRepository: CommentsRepository,
    private val dateTimeFormatter: DateTimeFormatter
) {

    /**
     * Creates the transactions comment read-status source
     */
    fun createTransactionCommentReadStatus() = TransactionCommentStatusSource(commentsApiRepository)

    /**
     * Creates the comment read-status source for the shared account [accountId]
     */
    fun createSharedAccountCommentReadStatus(accountId: Id.SharedAccountId) =
        CommentReadStatusSource(commentsApiRepository, accountId)
}
