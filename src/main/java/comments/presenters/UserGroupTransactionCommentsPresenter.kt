/*
 * Shows and posts comments for a single transaction inside a shared account. Each request is
 * addressed by both the shared account id and the transaction's id. Construction fills a dated
 * header from the transaction. Posting follows the account presenter's pattern: progress on, send,
 * refresh the list and clear the input on success, and progress off at the end. fetchComments
 * returns one page on request.
 */
package comments.presenters

import app.accountview.AccountView
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import comments2.CommentUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupTransaction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

class UserGroupTransactionCommentsPresenter(
    view: AccountView,
    transaction: UserGroupTransaction,
    private val sharedAccountId: Id.SharedAccountId,
    private val commentsRepository: CommentUseCaseFactory,
    userRepository: UserUseCaseFactory
) : CommentsPresenter(view, commentsRepository, userRepository) {
    private val transactionId: Long = transaction.id

    private var commentJob: Job? = null

    init {
        // Unlike the account header, this header carries the transaction's date instead of a group
        // member.
        view.updateAccountHeaderDate(
            transaction.title,
            transaction.amount,
            transaction.date,
            transaction.imageUrl
        )
    }

    override fun postComment(text: String) {
        // Cancels an earlier job so a repeated post does not leave two tracked jobs updating the
        // view.
        commentJob?.cancel()
        commentJob = getScope().launch {
            getView()?.setProgressVisible(true)
            asyncHelper(
                block = {
                    commentsRepository.postSharedTransactionComment(
                        sharedAccountId,
                        transactionId,
                        text
                    ).execute()
                },
                onSuccess = {
                    getView()?.updateComments(it.comments)
                    getView()?.clearCommentInput()
                },
                onFinally = { getView()?.setProgressVisible(false) },
                view = getView(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    /**
     * Both ids go with each page request, so a transaction is always looked up within its shared
     * account.
     */
    override suspend fun fetchComments(before: LocalDateTime?): CommentsResponse {
        return commentsRepository.getSharedTransactionCommentsPage(
            sharedAccountId,
            transactionId,
            before
        ).execute()
    }
}
