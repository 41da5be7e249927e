/*
 * Successful transaction-list result: loaded transactions keyed by date, each paired with its
 * comment read status.
 */
package app.transactions3

import com.torrevik.data.models.UserGroupTransaction
import com.torrevik.data.models.comments.CommentReadStatus
import org.joda.time.LocalDate

internal data class AvailableUserGroupTransactionList(
  val transactions: Map<LocalDate, List<Pair<UserGroupTransaction, CommentReadStatus>>>
) : TransactionListResult()
