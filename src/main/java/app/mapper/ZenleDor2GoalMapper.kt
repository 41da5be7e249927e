/*
 * Maps the link between a ZenleDor and a goal. The goal is stored as a raw id plus a goal-type id,
 * and on read the typed GoalId is rebuilt from that pair.
 */
package app.mapper

import app.banks.entity.ZenleDor2GoalEntity
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalType
import com.torrevik.data.models.ZenleDor2Goal

class ZenleDor2GoalMapper : EntityMapper <ZenleDor2GoalEntity, ZenleDor2Goal> {

    /**
     * Resolves the type id through GoalType.withId. Only savings and investment goals are
     * accepted, and any other type throws IllegalArgumentException naming the id.
     */
    override fun toBo(entity: ZenleDor2GoalEntity): ZenleDor2Goal {
        return ZenleDor2Goal(
            zenleDorId = entity.zenleDorId,
            goalId = when (GoalType.withId(entity.goalTypeId)) {
                GoalType.SAVINGS_GOAL -> GoalId.SavingsGoalId(entity.goalId)
                GoalType.INVESTMENT_GOAL -> GoalId.InvestmentGoalId(entity.goalId)
                else -> throw IllegalArgumentException("Unknown goal type ${entity.goalTypeId}.")
            }
        )
    }

    /**
     * Writes the GoalId's own type id, which toBo later resolves back through GoalType.withId.
     */
    override fun toEntity(bo: ZenleDor2Goal) = ZenleDor2GoalEntity(
        zenleDorId = bo.zenleDorId,
        goalId = bo.goalId.value,
        goalTypeId = bo.goalId.type.id
    )
}
