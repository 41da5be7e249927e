/*
 * Holds a bank connection's status and error details for one userId. bankJson stays unparsed and
 * isTorrevikBank is an Int.
 */
package app.banks.entity

data class BankConnectionEntity(
    val bankConnectionId: Long?,
    val bankJson: String?,
    val userId: Long?,
    val status: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val lastSuccessfulUpdate: String?,
    val lastUpdateError: String?,
    val isTorrevikBank: Int?
) : Entity {
    companion object {
        const val TABLE_NAME = "BankConnection"
    }
}
