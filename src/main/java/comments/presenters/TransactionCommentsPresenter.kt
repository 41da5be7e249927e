/*
 * Drives the comment screen for a single transaction: the header is filled at once from the
 * Transaction passed in, while posting and paging call the comment use cases keyed by its account
 * and transaction ids.
 */
package comments.presenters

import app.accountview.AccountView
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Transaction
import comments2.CommentUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

class TransactionCommentsPresenter(view: AccountView,
                                   transaction: Transaction,
                                   commentsRepository: CommentUseCaseFactory,
                                   userRepository: UserUseCaseFactory) : CommentsPresenter(view, commentsRepository, userRepository) {
    /**
     * Only the two ids are kept, because both postComment and fetchComments need both of them.
     */
    private val transactionId = transaction.id
    private val accountId = transaction.accountId
    private val commentsRepository = commentsRepository
    private var postJob: Job? = null

    init {
        // Runs synchronously with no network call, and a null metadata gives a null image URL.
        view.updateAccountHeaderPeriod(transaction.description, transaction.amount, transaction.purchaseDate, transaction.metadata?.imageUrl)
    }

    override fun postComment(text: String) {
        // Cancels any earlier post, so only the newest post's job is held.
        postJob?.cancel()
        postJob = getScope().launch {
            getView()?.setProgressVisible(true)
            asyncHelper({ commentsRepository.postTransactionComment(accountId, transactionId, text).execute() },
                    { response ->
                        getView()?.updateComments(response.comments)
                        getView()?.clearCommentInput()
                    },
                    view = getView(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    onFinally = { getView()?.setProgressVisible(false) })
        }
    }

    override suspend fun fetchComments(before: LocalDateTime?): CommentsResponse {
        // The before cursor is passed through unchanged to select the page.
        return commentsRepository.getTransactionCommentsPage(accountId, transactionId, before).execute()
    }
}
