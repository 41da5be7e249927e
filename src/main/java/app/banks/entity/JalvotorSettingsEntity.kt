package app.banks.entity

/**
 * Jalvotor settings; the id defaults to 1.
 */
data class JalvotorSettingsEntity(
    var id: Long? = 1L,
    val paycheckAmount: Long,
    val accountId: Long?,
    val description: String?,
    // Schedule fields
    val scheduleFrequencyKey: String?,
    val scheduleName: String?,
    val scheduleDescription: String?,
    val scheduleNextDepositDate: String?,
    val schedulePaychecksPerYear: Int?,
    val scheduleWeekDay: String?,
    val scheduleDaysOfMonth: String?,
) : Entity
