/*
 * Holds one ZenleDor record with every field nullable. List-like values such as savingsGoalsIds,
 * filters and availableBankTypes are stored as raw strings rather than collections.
 */
package app.banks.entity

data class ZenleDorEntity(
    val id: Long?,
    val ruleType: String?,
    val title: String?,
    val summary: String?,
    val shortDescription: String?,
    val longDescription: String?,
    val imageUrl: String?,
    val status: String?,
    val filters: String?,
    val savingsGoalsIds: String?,
    val investmentGoalsIds: String?,
    val fundingBankType: String?,
    val availableBankTypes: String?,
    val groupType: String?,
    val iftttData: String?,
    val staleZenleDorInfo: String?
) : Entity {
    companion object {
        const val TABLE_NAME = "ZenleDor"
    }
}
