/*
 * Comment use-case builders are created for accounts, shared accounts, transactions, shared
 * transactions and goals, each handed the one CommentsApiRepositoryV2 passed to the constructor.
 * The factory keeps no other state and sends no request itself. It only wraps the caller's
 * arguments, turning a message into an AddCommentRequest for posts. The page reads that take a
 * before timestamp also receive the shared DateTimeFormatter.
 */
package comments2

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import comment.builders.AddCommentForAccountBuilder
import comment.builders.AddCommentForGoalBuilder
import comment.builders.AddCommentForSharedAccountBuilder
import comment.builders.AddCommentForSharedTransactionBuilder
import comment.builders.AddCommentForTransactionBuilder
import comment.builders.DeleteCommentBuilder
import comment.builders.GetAccountCommentsBuilder
import comment.builders.GetCommentReadStatusBuilder
import comment.builders.GetCommentsResourcesBuilder
import comment.builders.GetGoalCommentReadStatusBuilder
import comment.builders.GetGoalCommentsBuilder
import comment.builders.GetSharedAccountCommentsBuilder
import comment.builders.GetSharedTransactionCommentsBuilder
import comment.builders.GetTransactionCommentsBuilder
import comment.builders.GetTransactionsCommentReadStatusBuilder
import org.joda.time.format.DateTimeFormatter
import org.joda.time.LocalDateTime

/**
 * The formatter is passed only to the five page builders. The read-status, post, delete and
 * recent-comment builders receive just the repository.
 */
class CommentUseCaseFactory(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val dateTimeFormatter: DateTimeFormatter
) {

    fun getAccountCommentReadStatus(accountId: Id.AccountId): GetCommentReadStatusBuilder {
        return GetCommentReadStatusBuilder(
            commentsApiRepository = commentsApiRepository,
            accountId = accountId
        )
    }

    /**
     * before is handed over as a LocalDateTime and not as text; the builder gets the formatter
     * alongside it to turn it into a string.
     */
    fun getAccountCommentsPage(accountId: Id.AccountId, before: LocalDateTime?): GetAccountCommentsBuilder {
        return GetAccountCommentsBuilder(
            commentsApiRepository = commentsApiRepository,
            dateTimeFormatter = dateTimeFormatter,
            accountId = accountId,
            before = before
        )
    }

    /**
     * The message goes into AddCommentRequest unchanged, with no trimming or emptiness check here,
     * so an empty string is forwarded as it is.
     */
    fun postAccountComment(accountId: Id.AccountId, message: String): AddCommentForAccountBuilder {
        return AddCommentForAccountBuilder(
            commentsApiRepository = commentsApiRepository,
            accountId = accountId,
            addCommentRequest = AddCommentRequest(message)
        )
    }

    /**
     * The goal id reaches the builder as goalIdentifier, while the goal read builders take it as
     * goalId.
     */
    fun postGoalComment(goalId: GoalId, message: String): AddCommentForGoalBuilder {
        return AddCommentForGoalBuilder(
            commentsApiRepository = commentsApiRepository,
            goalIdentifier = goalId,
            addCommentRequest = AddCommentRequest(message)
        )
    }

    fun postSharedAccountComment(accountId: Id.SharedAccountId, message: String): AddCommentForSharedAccountBuilder {
        return AddCommentForSharedAccountBuilder(
            commentsApiRepository = commentsApiRepository,
            accountId = accountId,
            addCommentRequest = AddCommentRequest(message)
        )
    }

    /**
     * A transaction is addressed by a raw Long id together with a regular AccountId, the same pair
     * that getTransactionCommentsPage takes for reading.
     */
    fun postTransactionComment(
        accountId: Id.AccountId,
        transactionId: Long,
        message: String
    ): AddCommentForTransactionBuilder {
        return AddCommentForTransactionBuilder(
            commentsApiRepository = commentsApiRepository,
            accountId = accountId,
            transactionId = transactionId,
            addCommentRequest = AddCommentRequest(message)
        )
    }

    /**
     * This matches postTransactionComment, but the SharedAccountId selects the shared-account
     * builder, so shared and private transactions cannot be mixed up at the call site.
     */
    fun postSharedTransactionComment(
        accountId: Id.SharedAccountId,
        transactionId: Long,
        message: String
    ): AddCommentForSharedTransactionBuilder {
        return AddCommentForSharedTransactionBuilder(
            commentsApiRepository = commentsApiRepository,
            accountId = accountId,
            transactionId = transactionId,
            addCommentRequest = AddCommentRequest(message)
        )
    }

    fun getRecentComments(): GetCommentsResourcesBuilder {
        return GetCommentsResourcesBuilder(commentsApiRepository = commentsApiRepository)
    }

    /**
     * The read-status builder returned here is not scoped to one account or goal, unlike
     * getAccountCommentReadStatus and getGoalCommentReadStatus.
     */
    fun getCommentNotifications(): GetTransactionsCommentReadStatusBuilder {
        return GetTransactionsCommentReadStatusBuilder(commentsApiRepository = commentsApiRepository)
    }

    /**
     * Deletion is keyed by the comment id alone, with no account, goal or transaction id.
     */
    fun deleteComment(commentId: Long): DeleteCommentBuilder {
        return DeleteCommentBuilder(
            commentsApiRepository = commentsApiRepository,
            commentId = commentId
        )
    }

    fun getGoalCommentReadStatus(goalId: GoalId): GetGoalCommentReadStatusBuilder {
        return GetGoalCommentReadStatusBuilder(
            commentsApiRepository = commentsApiRepository,
            goalId = goalId
        )
    }

    /**
     * Among the page methods, only this one defaults before to null, so callers may leave it out.
     */
    fun getGoalCommentsPage(goalId: GoalId, before: LocalDateTime? = null): GetGoalCommentsBuilder {
        return GetGoalCommentsBuilder(
            commentsApiRepository = commentsApiRepository,
            dateTimeFormatter = dateTimeFormatter,
            goalId = goalId,
            before = before
        )
    }

    fun getSharedAccountCommentsPage(accountId: Id.SharedAccountId, before: LocalDateTime?): GetSharedAccountCommentsBuilder {
        return GetSharedAccountCommentsBuilder(
            commentsApiRepository = commentsApiRepository,
            dateTimeFormatter = dateTimeFormatter,
            accountId = accountId,
            before = before
        )
    }

    fun getTransactionCommentsPage(accountId: Id.AccountId, transactionId: Long, before: LocalDateTime?): GetTransactionCommentsBuilder {
        return GetTransactionCommentsBuilder(
            commentsApiRepository = commentsApiRepository,
            dateTimeFormatter = dateTimeFormatter,
            accountId = accountId,
            transactionId = transactionId,
            before = before
        )
    }

    fun getSharedTransactionCommentsPage(accountId: Id.SharedAccountId, transactionId: Long, before: LocalDateTime?): GetSharedTransactionCommentsBuilder {
        return GetSharedTransactionCommentsBuilder(
            commentsApiRepository = commentsApiRepository,
            dateTimeFormatter = dateTimeFormatter,
            accountId = accountId,
            transactionId = transactionId,
            before = before
        )
    }
}
