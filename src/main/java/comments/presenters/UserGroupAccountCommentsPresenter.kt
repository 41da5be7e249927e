/*
 * Shows and posts comments for one shared user-group account, keyed by the account's id.
 * Construction fills the account header straight away. postComment runs on the presenter's scope:
 * it shows progress, sends the text, and on success replaces the shown list with the comments in
 * the response and clears the input. fetchComments supplies a page of comments on request from the
 * base presenter.
 */
package comments.presenters

import app.accountview.AccountView
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import comments2.CommentUseCaseFactory
import com.facebook.common.util.UriUtil.getUriForResourceId
import app.user.usecases.UserUseCaseFactory
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

class UserGroupAccountCommentsPresenter(
    view: AccountView,
    account: UserGroupAccount,
    member: UserGroupMember,
    private val commentsRepository: CommentUseCaseFactory,
    userRepository: UserUseCaseFactory
) : CommentsPresenter(view, commentsRepository, userRepository) {

    private val accountId: Id.SharedAccountId = account.id

    private var commentJob: Job? = null

    init {
        // The header falls back to a URI for a bundled drawable when the bank has no image URL, so
        // pictureUrl is never null.
        view.updateAccountHeader(
            title = account.name,
            amount = account.availableBalance,
            pictureUrl = account.bank.imageUrl
                ?: getUriForResourceId(R.drawable.ic_torrevik_spending).toString(),
            userGroupMember = member
        )
    }

    override fun postComment(text: String) {
        // Cancels any post still tracked before launching a new one, so at most one comment job is
        // held here at a time.
        commentJob?.cancel()
        commentJob = getScope().launch {
            getView()?.setProgressVisible(true)
            asyncHelper(
                block = { commentsRepository.postSharedAccountComment(accountId, text).execute() },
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
     * Passes before through unchanged, so which page is loaded depends only on the caller.
     */
    override suspend fun fetchComments(before: LocalDateTime?): CommentsResponse {
        return commentsRepository.getSharedAccountCommentsPage(accountId, before).execute()
    }
}
