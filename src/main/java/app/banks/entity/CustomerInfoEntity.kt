/*
 * Nullable customer fields held as strings; accounts is a single string, not a list.
 */
package app.banks.entity

data class CustomerInfoEntity(
    val id: Long?,
    val status: String?,
    val type: String?,
    val accounts: String?,
    val error: String?,
    val transactionCutoffDate: String?
) : Entity {
    companion object {
        const val TABLE_NAME = "CustomerInfo"
    }
}
