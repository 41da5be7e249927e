package app.transactions3

import com.torrevik.data.models.UserGroupMember

/**
 * The member may not see this shared account's transactions; the screen names the member instead.
 */
internal data class NoTransactionsState(val member: UserGroupMember) : TransactionListResult()
