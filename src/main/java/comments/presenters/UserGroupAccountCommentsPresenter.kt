package comments.presenters

import app.accountview.AccountView
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import comments2.CommentUseCaseFactory
import app.security.getUriForResourceId
import app.user.usecases.UserUseCaseFactory
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime as n_2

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
        // The header image falls back to a bundled drawable URI when the bank gives no image URL.
        view.updateAccountHeader(
            accountName = account.name,
            availableBalance = account.availableBalance,
            imageUrl = account.bank.imageUrl
                ?: getUriForResourceId(R.drawable.ic_torrevik_spending).toString(),
            member = member
        )
    }

    override fun showMessage(text: String) {
        // Cancelling the earlier post first keeps one post in flight, so a slower earlier reply
        // cannot overwrite the list set by a newer one.
        commentJob?.cancel()
        commentJob = scope.launch {
            view?.setProgressVisible(true)
            // On success the returned comment list replaces the one shown.
            asyncHelper(
                block = { commentsRepository.postSharedAccountComment(accountId, text).execute() },
                onSuccess = {
                    view?.setComments(it.comments)
                    view?.showEmptyState()
                },
                onFinally = { view?.setProgressVisible(false) },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    override suspend fun fetchComments(before: n_2): CommentsResponse {
        // Returns one page of this shared account's comments, chosen by before.
        return commentsRepository.getSharedAccountCommentsPage(accountId, before).load()
    }
}
