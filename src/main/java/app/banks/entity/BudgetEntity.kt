/*
 * Budget period record with dates kept as plain strings and period counts as Ints. Transactions,
 * manual entries and navigation stay as serialized JSON strings.
 */
package app.banks.entity

data class BudgetEntity(
    val id: Long?,
    val amount: Long?,
    val status: String?,
    val created: String?,
    val statusMessage: String?,
    val periodStart: String?,
    val periodEnd: String?,
    val period: Int?,
    val totalPeriods: Int?,
    val transactionsJson: String?,
    val manualEntriesJson: String?,
    val navigationJson: String?
) : Entity {
    companion object {
        const val TABLE_NAME = "Budget"
    }
}
