/*
 * Declares what the transaction detail presenter calls: showEventData after events are resolved,
 * showDetail after a budget reload, showCommentStatus on resume, plus navigation.
 */
package app.transactiondetail

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.TransactionDetailResponse
import com.torrevik.data.models.InvestTransactionEvent
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsEvent
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.rules.ZenleDor
import comments.menu.CommentMenuOptions

interface TransactionDetailView : BaseView {
  fun openChangeBudget()
  fun showDetail(transactionDetailResponse: TransactionDetailResponse)
  fun openComments(transaction: Transaction)
  /**
   * Each element pairs one event with its goal and rule, either of which may be null. The order
   * follows the response's events.
   */
  fun showEventData(
    transactionDetailResponse: TransactionDetailResponse,
    savingsEventData: List<Triple<SavingsEvent, SavingsGoal?, ZenleDor?>>,
    investEventData: List<Triple<InvestTransactionEvent, InvestmentGoal?, ZenleDor?>>
  )

  fun showCommentStatus(commentStatus: CommentMenuOptions)
}
