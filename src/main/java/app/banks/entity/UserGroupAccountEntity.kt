/*
 * Holds one account as non-null fields, with bank details kept as an unparsed string in bankJson.
 */
package app.banks.entity

data class UserGroupAccountEntity(
    val id: Long,
    val name: String,
    val availableBalance: Long,
    val bankJson: String
) : Entity {
    companion object {
        const val TABLE_NAME = "UserGroupAccounts"
    }
}
