/*
 * Shows one transaction's comment menu state. On each resume it fetches all transaction read
 * statuses, picks this transaction's, and maps it to menu flags gated by melnoFenCommunication.
 * showTransaction opens the transaction itself; detachView disposes both streams and drops the
 * view.
 */
package app.transactions3

import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupTransaction
import com.torrevik.data.models.comments.CommentReadStatus
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import comments.CommentsUseCaseFactory
import comments.menu.CommentMenuOptions
import io.reactivex.disposables.Disposable
import transactions.TransactionCommentsContract
import transactions.TransactionCommentsView

internal class TransactionCommentsPresenter(
  view: TransactionCommentsView,
  private val transaction: UserGroupTransaction,
  private val sharedAccountId: Id.SharedAccountId,
  private val commentsRepository: CommentsUseCaseFactory,
  private val features: QFeatures
) : TransactionCommentsContract {

  /**
   * Nulled in detachView; onResume dereferences it with !!, so it must be called while attached.
   */
  private var view: TransactionCommentsView? = view

  override fun showTransaction() {
    view?.openTransaction(transaction, sharedAccountId)
  }

  private var commentsSubscription: Disposable? = null

  private var readStatusSubscription: Disposable? = null

  override fun detachView() {
    commentsSubscription?.dispose()
    commentsSubscription = null

    readStatusSubscription?.dispose()
    readStatusSubscription = null

    view = null
  }

  override fun onResume() {
    // Disposes the previous read-status stream so repeated resumes do not stack requests.
    readStatusSubscription?.dispose()

    readStatusSubscription = commentsRepository
        .createTransactionCommentReadStatus()
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .observeOn(view!!.mainThreadScheduler)
        .subscribe { response ->
          val status = response.transactionsReadStatus
              .firstOrNull { it.transactionId == transaction.id }
              ?.readStatus ?: CommentReadStatus.NO_COMMENTS

          // At most one flag is true, and all are false when the feature is off; for example,
          // HAS_ONLY_READ_COMMENTS sets only showHasComments.
          view?.let {
            val hasNoCommentsYet =
              status == CommentReadStatus.NO_COMMENTS && features.melnoFenCommunication
            val hasNoNewCommentsYet =
              status == CommentReadStatus.HAS_ONLY_READ_COMMENTS && features.melnoFenCommunication
            val hasNewComments =
              status == CommentReadStatus.HAS_UNREAD_COMMENTS && features.melnoFenCommunication

            it.setCommentMenuOptions(
                CommentMenuOptions(
                    showHasNewComments = hasNewComments,
                    showHasComments = hasNoNewCommentsYet,
                    showAddComment = hasNoCommentsYet
                )
            )
          }
        }
  }
}
