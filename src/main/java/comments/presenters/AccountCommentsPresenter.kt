/*
 * Binds the shared comment presenter to a single account. It shows the account header once at
 * construction and supplies account-scoped pages to the base class's loading logic through
 * fetchComments. It also posts new comments on the base class's scope, replacing the shown list
 * and clearing the input on success.
 */
package comments.presenters

import app.accountview.AccountView
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import comments2.CommentUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import com.torrevik.data.api.bodies.responses.CommentsResponse

class AccountCommentsPresenter(
    view: AccountView,
    account: Account,
    private val commentsRepository: CommentUseCaseFactory,
    userRepository: UserUseCaseFactory
) : CommentsPresenter(view, commentsRepository, userRepository) {

    /**
     * Holds the in-flight post, so a second send cancels the first before launching and only the
     * latest text is posted.
     */
    private var postJob: Job? = null
    private val accountId: Id.AccountId

    init {
        view.updateAccountHeader(account.accountName, account.availableBalance, account.displayImageUrl)
        accountId = account.id
    }

    override fun postComment(text: String) {
        postJob?.cancel()
        postJob = getScope().launch {
            getView()?.setProgressVisible(true)
            asyncHelper(
                view = getView(),
                errorMessage = DialogMessage.ErrorMessage(),
                block = { commentsRepository.postAccountComment(accountId, text).execute() },
                onSuccess = {
                    getView()?.updateComments(it.comments)
                    getView()?.clearCommentInput()
                },
                onFinally = {
                    getView()?.setProgressVisible(false)
                }
            )
        }
    }

    /**
     * The base class calls this with a null before for the newest page, or with its stored cursor
     * for older pages.
     */
    override suspend fun fetchComments(before: LocalDateTime?): CommentsResponse {
        return commentsRepository.getAccountCommentsPage(accountId, before).execute()
    }

}
