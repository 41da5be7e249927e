/*
 * Models the subject a comments screen is attached to as a closed set of five cases, so a when
 * over CommentViewData covers every subject; CommentsListView.showCommentItem receives one of
 * them.
 */
package app.feed2

import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.data.models.UserGroupMember
import com.torrevik.data.models.UserGroupTransaction

sealed class CommentViewData {

    data class AccountCommentViewData constructor(
        val account: Account
    ) : CommentViewData()

    /**
     * Carries the owning account id alongside the transaction, typed as Id.AccountId.
     */
    data class TransactionCommentViewData constructor(
        val transaction: Transaction,
        val accountId: Id.AccountId
    ) : CommentViewData()

    data class GoalCommentViewData constructor(
        val goalId: GoalId
    ) : CommentViewData()

    data class UserGroupAccountCommentViewData constructor(
        val account: UserGroupAccount,
        val member : UserGroupMember
    ) : CommentViewData()

    /**
     * User-group transactions key their account by Id.SharedAccountId instead of Id.AccountId.
     */
    data class UserGroupTransactionCommentViewData constructor(
        val transaction: UserGroupTransaction,
        val accountId: Id.SharedAccountId
    ) : CommentViewData()

}
