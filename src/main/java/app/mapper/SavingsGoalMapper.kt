/*
 * Converts savings goals between their stored row form and the SavingsGoal model in both
 * directions. Dates pass through the injected Joda formatter as text, amounts are wrapped in
 * Cents, and nested goal lists are kept as JSON strings through Gson. Flags are stored as 1 or 0
 * and enums by constant name. GoalImageMapper handles the goal image. Both methods use the same
 * formatter and Gson, so toEntity writes dates and lists in the format that toBo parses.
 */
package app.mapper

import app.banks.entity.SavingsGoalEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrevik.data.models.Cents
import com.torrevik.data.models.ConnectedGoal
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.comments.CommentReadStatus
import java.util.Locale
import org.joda.time.format.DateTimeFormatter

/**
 * Holds no mutable state of its own, so one instance can serve any number of conversions.
 */
class SavingsGoalMapper(
    private val gson: Gson,
    private val dateTimeFormatter: DateTimeFormatter,
    private val goalImageMapper: GoalImageMapper
) : EntityMapper<SavingsGoalEntity, SavingsGoal> {

    /**
     * Only id and created are required. A null id throws NullPointerException, and the formatter
     * throws if created cannot be parsed. Every other absent column gets a default: balances
     * become Cents.zero, name and inviteCode become "", userId and saves become 0, and status
     * becomes ACTIVE.
     */
    override fun toBo(entity: SavingsGoalEntity): SavingsGoal {
        with(entity) {
            return SavingsGoal(
                id = GoalId.SavingsGoalId(id!!),
                created = dateTimeFormatter.parseDateTime(created).toDate(),
                currentBalance = currentBalance?.let(::Cents) ?: Cents.zero,
                availableBalance = availableBalance?.let(::Cents) ?: Cents.zero,
                estimatedCompletionDate = estimatedCompletionDate?.let { dateTimeFormatter.parseDateTime(it).toDate() },
                goalImage = goalImage?.let { goalImageMapper.toBo(it) },
                goalImageId = goalImageId,
                name = name ?: "",
                targetAmount = targetAmount?.let(::Cents),
                userId = userId ?: 0,
                sharedSavingsGoalId = sharedSavingsGoalId,
                aggregatedCurrentBalance = aggregatedCurrentBalance?.let(::Cents),
                aggregatedAvailableBalance = aggregatedAvailableBalance?.let(::Cents),
                aggregatedTargetAmount = aggregatedTargetAmount?.let(::Cents),
                status = status?.let { SavingsGoal.Status.valueOf(it.uppercase(Locale.US)) }
                        ?: SavingsGoal.Status.ACTIVE,
                saves = saves ?: 0,
                inviteCode = inviteCode ?: "",
                connectedGoals = connectedGoals?.let { gson.fromJson<ArrayList<SavingsGoal>>(it, savingsGoalListType) }
                        ?: listOf(),
                allConnectedGoals = allConnectedGoals?.let {
                    // Unlike connectedGoals just above, whose elements decode as full SavingsGoal
                    // objects, this column decodes to ConnectedGoal elements. A null column falls
                    // back to an empty list.
                    gson.fromJson<List<ConnectedGoal>>(it, connectedGoalListType)
                }
                    ?: listOf(),
                isPreInvestmentGoal = preInvestmentGoal?.let { it > 0 } ?: false,
                eligibleForConversionToInvestment = eligibleForConversionToInvestment?.let { it > 0 } ?: false,
                connectedInvestmentGoalId = connectedInvestmentGoalId?.let(GoalId::InvestmentGoalId),
                isFunded = isFunded?.let { it > 0 } ?: false,
                commentReadStatus = commentReadStatus?.let {
                    // The stored text is upper-cased under Locale.US before valueOf, so a
                    // lower-case name still matches and the device locale cannot alter the
                    // letters. Text that matches no constant throws IllegalArgumentException,
                    // while a null column yields NO_COMMENTS.
                    CommentReadStatus.valueOf(it.uppercase(Locale.US))
                }
                    ?: CommentReadStatus.NO_COMMENTS
            )
        }
    }

    /**
     * Reverses toBo. Each flag is written as 1 or 0, which toBo reads back as true only when the
     * value is above 0. Dates are printed from their epoch milliseconds. The stored image id
     * prefers the attached image's id and falls back to goalImageId only when there is no image.
     */
    override fun toEntity(bo: SavingsGoal) = SavingsGoalEntity(
        id = bo.id.value,
        name = bo.name,
        targetAmount = bo.targetAmount?.value(),
        userId = bo.userId,
        created = dateTimeFormatter.print(bo.created.time),
        currentBalance = bo.currentBalance.value(),
        availableBalance = bo.availableBalance.value(),
        status = bo.status.name,
        goalImageId = bo.goalImage?.id ?: bo.goalImageId,
        inviteCode = bo.inviteCode,
        saves = bo.saves,
        allConnectedGoals = gson.toJson(bo.allConnectedGoals),
        aggregatedCurrentBalance = bo.aggregatedCurrentBalance?.value(),
        aggregatedAvailableBalance = bo.aggregatedAvailableBalance?.value(),
        aggregatedTargetAmount = bo.aggregatedTargetAmount?.value(),
        connectedGoals = gson.toJson(bo.connectedGoals),
        preInvestmentGoal = if (bo.isPreInvestmentGoal) 1 else 0,
        estimatedCompletionDate = bo.estimatedCompletionDate?.let { dateTimeFormatter.print(it.time) },
        eligibleForConversionToInvestment = if (bo.eligibleForConversionToInvestment) 1 else 0,
        connectedInvestmentGoalId = bo.connectedInvestmentGoalId?.value,
        isFunded = if (bo.isFunded) 1 else 0,
        commentReadStatus = bo.commentReadStatus.name,
        sharedSavingsGoalId = bo.sharedSavingsGoalId
    ).apply {
        // The image entity is assigned after construction, through the property, and stays null
        // when the goal has no image.
        goalImage = bo.goalImage?.let { goalImageMapper.toEntity(it) }
    }

    companion object {
        /**
         * The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
         * builds typed objects rather than generic maps. Holding the token in the companion object
         * means it is created only once.
         */
        private val savingsGoalListType = object : TypeToken<ArrayList<SavingsGoal>>() {}.type
        private val connectedGoalListType = object : TypeToken<List<ConnectedGoal>>() {}.type
    }
}
