/*
 * Immutable account record whose fields are all nullable. Flags such as isActive, deleted and
 * usedForRules are stored as Int, and bank details stay an unparsed JSON string.
 */
package app.banks.entity

data class AccountEntity(
    val accountId: Long?,
    val bankJson: String?,
    val bankConnectionId: Long?,
    val created: String?,
    val modified: String?,
    val accountName: String?,
    val accountNumber: String?,
    val activeStatus: String?,
    val assetClass: String?,
    val status: String?,
    val userId: Long?,
    val isActive: Int?,
    val deleted: Int?,
    val isTorrevikBank: Int?,
    val routingNumber: String?,
    val usedForRules: Int?,
    val availableBalance: Long?,
    val currentBalance: Long?,
    val usableAsFundingSource: String?,
    val extendedAccountId: String?,
    val upcomingDeposits: Long?,
    val commentReadStatus: String?
) : Entity {
    /**
     * TABLE_NAME is a compile-time constant, so annotations and constant string expressions can
     * use it.
     */
    companion object {
        const val TABLE_NAME = "Accounts"
    }
}
