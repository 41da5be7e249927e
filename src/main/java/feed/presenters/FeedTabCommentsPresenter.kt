/*
 * Loads the user's recent comments into a list view and opens whatever item a tapped comment
 * refers to. Each action launches a coroutine on a main-thread scope and first cancels the
 * previous job of the same kind, so at most one load, delete, ownership check and open run at a
 * time. Each job hands a loading block and a result block to asyncHelper or asyncHelper2, and
 * results reach the view through a nullable reference. detachView clears that reference and
 * cancels the tracked jobs, after which callbacks write to nothing.
 */
package feed.presenters

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.user.usecases.UserUseCaseFactory
import app.usergroup.UserGroupAccountUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory
import com.torrevik.data.models.CommentResource
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import comments2.CommentUseCaseFactory
import app.common.rxutils.requireNotNull
import app.feed2.CommentViewData
import app.feed2.CommentsListView
import app.feed2.CommentsView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import transactions.TransactionRequestFactory

class FeedTabCommentsPresenter(
  view: CommentsListView,
  private val commentsRepository: CommentUseCaseFactory,
  private val userRepository: UserUseCaseFactory,
  private val accountRepository: AccountUseCaseFactory,
  private val transactionsRepository: TransactionRequestFactory,
  private val userGroupRepository: UserGroupUseCaseFactory,
  private val userGroupAccountRepository: UserGroupAccountUseCaseFactory
) : CommentsView {

  /**
   * MainScope runs on the main dispatcher; only the individual jobs are ever cancelled here, never
   * the scope itself.
   */
  private val scope = MainScope()

  // region Background jobs
  private var loadJob: Job? = null
  private var deleteJob: Job? = null
  private var longPressJob: Job? = null
  private var commentJob: Job? = null

  override fun detachView() {
    // The view is cleared before cancelling, so a callback that still runs before cancellation
    // takes effect updates nothing.
    view = null
    loadJob?.cancel()
    loadJob = null
    commentJob?.cancel()
    commentJob = null
    longPressJob?.cancel()
    longPressJob = null
    deleteJob?.cancel()
    deleteJob = null
  }
  // endregion

  private var view: CommentsListView? = view

  // region Public API
  override fun onRefresh() = loadComments(loading = true)
  /**
   * onRefresh shows the spinner up front while onResume reloads silently; both paths turn loading
   * off in onFinally.
   */
  override fun onResume() = loadComments(loading = false)

  /**
   * Returns true at once, before the check finishes; the real answer arrives later through
   * updateCommentState, which gets true when the current user differs from the owner, e.g. user 7
   * and owner 7 gives false.
   */
  override fun isOwner(commentId: Long, ownerId: Long): Boolean {
    // Need to clear already running job here
    longPressJob?.cancel()
    longPressJob = scope.launch {
      asyncHelper({ userRepository.getUserUseCase().getUserFromDisk().requireNotNull() },
          { view?.updateCommentState(commentId, it.id != ownerId) },
          view = view)
    }
    return true
  }

  override fun removeComment(commentId: Long) {
    // Need to clear already running job
    // We make sure that at a time we will only run single job
    deleteJob?.cancel()
    deleteJob = scope.launch {
      view?.setLoading(true)
      asyncHelper(
          {
            // Delete and refetch run in one block, so the list comes from the server after the
            // deletion; if deleteComment throws, the refetch is skipped.
            commentsRepository.deleteComment(commentId = commentId).execute()
            commentsRepository.getRecentComments().execute()
          },
          {
            // An empty result shows the empty state instead of an empty list.
            if (it.commentsResources.isEmpty()) {
              view?.showEmptyState()
            } else {
              view?.showComments(it.commentsResources)
            }
          },
          onFinally = { view?.setLoading(false) },
          view = view)
    }
  }

  override fun showComment(commentResource: CommentResource) {
    // Need to clear already running job
    commentJob?.cancel()
    // The `!!` throws when resourceType is null; goal types navigate synchronously and yield null,
    // so no job is kept for them.
    commentJob = when (commentResource.resourceType!!) {
      CommentResource.CommentResourceType.TRANSACTION -> showTransactionCommentView(commentResource)
      CommentResource.CommentResourceType.ACCOUNT -> showAccountCommentsView(commentResource)
      CommentResource.CommentResourceType.INVEST_GOAL -> {
        navigateToInvestmentGoal(commentResource)
        null
      }
      CommentResource.CommentResourceType.SAVINGS_GOAL -> {
        navigateToSavingsGoal(commentResource)
        null
      }
      CommentResource.CommentResourceType.USER_GROUP_TRANSACTION ->
        showUserGroupTransactionCommentsView(
            commentResource)
      CommentResource.CommentResourceType.USER_GROUP_ACCOUNT -> showUserGroupAccountView(
          commentResource)
    }
  }

  // endregion

  // region Private functions
  private fun loadComments(loading: Boolean) {
    // Need to clear already running job
    // We make sure that at a time we will only run single job
    loadJob?.cancel()
    // The loading state is set before launching, outside the coroutine, so the spinner appears
    // without waiting for dispatch.
    view?.setLoading(loading)
    loadJob = scope.launch {
      asyncHelper(
          { commentsRepository.getRecentComments().execute() },
          {
            if (it.commentsResources.isEmpty()) {
              view?.showEmptyState()
            } else {
              view?.showComments(it.commentsResources)
            }
          },
          onFinally = { view?.setLoading(false) },
          view = view)
    }
  }

  private fun showTransactionCommentView(commentResource: CommentResource) = scope.launch {
    // Transaction comments need metadata.accountId; the same id is reused in the view data passed
    // to the view.
    val id = Id.AccountId(commentResource.metadata.accountId!!)
    asyncHelper({
      transactionsRepository
          .transactionDetail(id, commentResource.resourceId)
          .fetch()
    }, {
      view?.showCommentItem(CommentViewData.TransactionCommentViewData(it.transaction, id))
    }, view = view)
  }

  private fun showAccountCommentsView(commentResource: CommentResource) = scope.launch {
    val id = Id.AccountId(commentResource.resourceId)
    // Only the cached account is read; requireNotNull fails the block when nothing is on disk.
    asyncHelper({ accountRepository.createAccountDetail(id).disk().requireNotNull() },
        { view?.showCommentItem(CommentViewData.AccountCommentViewData(it)) }, view = view)
  }

  /**
   * Goals need no lookup, so the view is updated directly without a coroutine.
   */
  private fun navigateToInvestmentGoal(commentResource: CommentResource) {
    GoalId.InvestmentGoalId(commentResource.resourceId).let {
      view?.showCommentItem(CommentViewData.GoalCommentViewData(it))
    }
  }

  private fun navigateToSavingsGoal(commentResource: CommentResource) {
    GoalId.SavingsGoalId(commentResource.resourceId).let {
      view?.showCommentItem(CommentViewData.GoalCommentViewData(it))
    }
  }

  private fun showUserGroupAccountView(commentResource: CommentResource) = scope.launch {
    val accountId = Id.SharedAccountId(commentResource.resourceId)
    // Loads the shared account and the cached groups; if groups is null nothing is shown, and
    // first() throws when groupMembers is empty.
    asyncHelper2(
        { userGroupAccountRepository.createSharedAccountUseCase(accountId).disk().requireNotNull() },
        { userGroupRepository.createGroupSyncUseCase().fetchFromDisk() },
        { account, groups ->
          groups?.let {
            view?.showCommentItem(
                CommentViewData.UserGroupAccountCommentViewData(account, it.groupMembers.first()))
          }
        })
  }

  private fun showUserGroupTransactionCommentsView(commentResource: CommentResource) = scope.launch {
    Id.SharedAccountId(commentResource.metadata.accountId!!).let {
      // Here `it` is the shared account id, later paired with the fetched transaction; a blocking
      // please-wait dialog is shown during the fetch.
      asyncHelper(
          {
            userGroupAccountRepository
                .createSharedTransactionUseCase(it, commentResource.resourceId).fetch()
          },
          { response ->
            response.transaction?.let { transaction ->
              view?.showCommentItem(CommentViewData.UserGroupTransactionCommentViewData(transaction, it))
            }
          },
          view = view,
          loadingMessage = DialogMessage.PleaseWaitMessage())
    }
  }
  // endregion
}
