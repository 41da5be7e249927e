package app.banks.entity

/**
 * One link between a ZenleDor rule and a goal, a row of the ZenleDor2SavingsGoal table; the three
 * columns together are the primary key.
 */
data class ZenleDor2GoalEntity(
    val zenleDorId: Long,
    val goalId: Long,
    val goalTypeId: Int = 1
) : Entity {
    companion object {
        const val TABLE_NAME = "ZenleDor2SavingsGoal"
    }
}
