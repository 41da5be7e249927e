/*
 * Converts Jalvotor allocation rows between their stored entity form and the domain model. The
 * allocation target is stored as a raw number plus a type string, and createId and toTypeName
 * translate between that string and an Id subclass. Both throw IllegalArgumentException for values
 * they cannot map. The amount is wrapped in Cents and unwrapped again, while percent, name, image,
 * enabled flag and sort order pass through unchanged.
 */
package jalvotor.mapper

import app.banks.entity.JalvotorAllocationEntity
import app.mapper.EntityMapper
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.jalvotor.JalvotorAllocation

class JalvotorAllocationMapper : EntityMapper<JalvotorAllocationEntity, JalvotorAllocation> {
    /**
     * Type strings must match exactly, including case; for example, id 5 with "SAVINGS_GOAL"
     * becomes SavingsGoalId(5), while "savings_goal" throws.
     */
    private fun createId(id: Long, type: String): Id {
        return when (type) {
            "INVESTMENT_GOAL" -> GoalId.InvestmentGoalId(id)
            "ACCOUNT" -> Id.AccountId(id)
            "SAVINGS_GOAL" -> GoalId.SavingsGoalId(id)
            else -> throw IllegalArgumentException("$type is an unknown type.")
        }
    }

    /**
     * This when is an expression with no else branch, so the compiler requires it to cover every
     * Id subtype, and adding a subtype forces a change here.
     */
    private fun toTypeName(id: Id): String {
        return when (id) {
            is GoalId.InvestmentGoalId -> "INVESTMENT_GOAL"
            is GoalId.SavingsGoalId -> "SAVINGS_GOAL"
            is Id.AccountId -> "ACCOUNT"
            is Id.SharedAccountId -> {
                // A shared account has no type string in the stored form, so converting an
                // allocation that targets one fails.
                throw IllegalArgumentException("$id of type SharedAccountId is not allowed.")
            }
        }
    }

    override fun toBo(entity: JalvotorAllocationEntity): JalvotorAllocation {
        return JalvotorAllocation(
            id = createId(entity.jalvotorId, entity.jalvotorType),
            percentAndAmount = JalvotorAllocation.PercentAndAmount(
                percent = entity.percent,
                amount = Cents(entity.amount)
            ),
            name = entity.name,
            imageUrl = entity.imageUrl,
            enabled = entity.enabled,
            sortOrder = entity.sortOrder
        )
    }

    override fun toEntity(bo: JalvotorAllocation): JalvotorAllocationEntity {
        return JalvotorAllocationEntity(
            jalvotorId = bo.id.value,
            jalvotorType = toTypeName(bo.id),
            amount = bo.percentAndAmount.amount.value(),
            percent = bo.percentAndAmount.percent,
            name = bo.name,
            imageUrl = bo.imageUrl,
            enabled = bo.enabled,
            sortOrder = bo.sortOrder
        )
    }
}
