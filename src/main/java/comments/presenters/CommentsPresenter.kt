/*
 * Runs the comment screen's shared logic for an AccountView. It keeps a paging cursor, loads pages
 * through the subclass's fetchComments, and handles deletes and long-press permission checks. Each
 * action keeps its own Job and cancels the previous one before launching on one MainScope, so a
 * repeated action replaces the earlier one. detachView cancels them all.
 */
package comments.presenters

import app.accountview.AccountView
import app.accountview.CommentsView
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import comments2.CommentUseCaseFactory
import app.user.usecases.UserUseCaseFactory
import app.common.rxutils.isNotNull
import app.common.rxutils.isNull
import com.torrevik.data.api.bodies.responses.CommentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime

abstract class CommentsPresenter(
    view: AccountView,
    private val commentsRepository: CommentUseCaseFactory,
    private val userRepository: UserUseCaseFactory
) : CommentsView {

    /**
     * Set from the last successful page. While it is null, loadOlderComments does nothing.
     */
    private var cursor: LocalDateTime? = null
    private var loadJob: Job? = null
    private var longPressJob: Job? = null
    private var deleteJob: Job? = null
    private val scope: CoroutineScope = MainScope()
    private val view: AccountView? = view


    override fun onCommentTextChanged(s: String) {
        // Text of only whitespace, such as "  ", trims to empty and keeps send disabled.
        view?.setSendEnabled(s.trim().isNotEmpty())
    }

    override fun loadOlderComments() {
        cursor?.let { loadComments(reset = false, before = it) }
    }

    override fun onRefresh() {
        // Cleared first so a later loadOlderComments cannot page from the old list.
        cursor = null
        loadComments(true, null)
    }


    override fun onResume() {
        // Loads the newest page without refresh styling: with before null and reset false, only
        // the progress indicator shows.
        loadComments(false, null)
    }

    /**
     * Always returns true at once. The check happens later, when the stored user's id is compared
     * with authorId and showCommentActions gets whether the two ids differ.
     */
    override fun canEditComment(commentId: Long, authorId: Long): Boolean {
        longPressJob?.cancel()
        longPressJob = scope.launch {
            asyncHelper(
                block = { userRepository.getUserUseCase().getUserFromDisk()!!.id },
                onSuccess = { currentId -> this@CommentsPresenter.view?.showCommentActions(commentId, currentId != authorId) }
            )
        }

        return true
    }


    protected fun getScope(): CoroutineScope = scope

    /**
     * Cancels every job started here and in the subclasses, which all run on this scope.
     */
    override fun detachView() {
        scope.cancel()
    }

    override fun deleteComment(commentId: Long) {
        deleteJob?.cancel()
        deleteJob = scope.launch {
            view?.setProgressVisible(true)
            asyncHelper(
                view = view,
                errorMessage = DialogMessage.ErrorMessage(),
                block = { commentsRepository.deleteComment(commentId).execute() },
                onSuccess = { loadComments(reset = false, before = null) },
                onFinally = { view?.setProgressVisible(false) }
            )
        }
    }

    protected fun getView(): AccountView? {
        return view
    }

    /**
     * With before null, reset true shows only the refresh spinner and reset false only the
     * progress indicator. A non-null before shows the empty view instead. updateComments gets true
     * only for older pages, and onFinally hides all three indicators.
     */
    private fun loadComments(reset: Boolean, before: LocalDateTime?) {
        loadJob?.cancel()
        loadJob = scope.launch {
            if (before.isNull()) view?.setProgressVisible(!reset) else view?.setEmptyVisible(true)
            view?.setRefreshing(reset)
            asyncHelper(
                view = view,
                block = { fetchComments(before) },
                onSuccess = {
                    cursor = it.nextCursor
                    view?.updateComments(it.comments, before.isNotNull())
                },
                onFinally = { view?.setEmptyVisible(false); view?.setProgressVisible(false); view?.setRefreshing(false); }
            )
        }
    }

    /**
     * Returns one page: the newest when before is null, otherwise comments older than before.
     */
    abstract suspend fun fetchComments(before: LocalDateTime?): CommentsResponse

}
