/*
 * Models the entries of an activity feed as one closed hierarchy rooted in a sealed class, with
 * every entry carrying an id, a timestamp and a message. Abstract groups sit between the root and
 * the concrete entries: goal-saving, goal-admin and transfer entries each share extra fields. Code
 * can therefore read goal ids or amounts from a group without knowing whether the entry is the
 * savings or the invest variant. A `when` over FeedActivity is exhaustive only if it covers each
 * direct subtype, counting each abstract group as a whole.
 */
package com.torrevik.data.models.feed

import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Milestone
import org.joda.time.LocalDateTime

/**
 * The root properties are open so each data class can re-declare them in its own primary
 * constructor. That puts them into the generated equals, hashCode, toString and copy.
 */
sealed class FeedActivity(
    open val id: String,
    open val timestamp: LocalDateTime,
    open val message: String
) {
    /**
     * Here id, timestamp and message are plain parameters that are only forwarded to the root. The
     * rule model and status may be null, while the goal lists and total may not.
     */
    abstract class GoalSavingFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        open val rulesFeedModel: RuleFeedModel?,
        open val goalIds: List<GoalId>,
        open val totalAmount: Cents,
        open val goalAmounts: List<GoalAmount>,
        open val status: String?
    ) : FeedActivity(id, timestamp, message)

    data class MessageFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String
    ) : FeedActivity(id, timestamp, message)

    /**
     * This differs from InvestGoalSavingFeedActivity only by type. Generated equals checks the
     * type, so a savings entry and an invest entry with identical fields are not equal.
     */
    data class SavingsGoalSavingFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        override val rulesFeedModel: RuleFeedModel?,
        override val goalIds: List<GoalId>,
        override val totalAmount: Cents,
        override val goalAmounts: List<GoalAmount>,
        override val status: String?
    ) : GoalSavingFeedActivity(
        id,
        timestamp,
        message,
        rulesFeedModel,
        goalIds,
        totalAmount,
        goalAmounts,
        status
    )

    /**
     * It extends GoalAdminFeedActivity, which is declared further down. Order of nested
     * declarations does not matter in Kotlin.
     */
    data class SavingsGoalAdminFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        override val goalIds: List<GoalId>
    ) : GoalAdminFeedActivity(id, timestamp, message, goalIds)

    data class InvestGoalSavingFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        override val rulesFeedModel: RuleFeedModel?,
        override val goalIds: List<GoalId>,
        override val totalAmount: Cents,
        override val goalAmounts: List<GoalAmount>,
        override val status: String?
    ) : GoalSavingFeedActivity(
        id,
        timestamp,
        message,
        rulesFeedModel,
        goalIds,
        totalAmount,
        goalAmounts,
        status
    )

    /**
     * This groups admin entries that need only goal ids, with no amounts or rule model.
     */
    abstract class GoalAdminFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        open val goalIds: List<GoalId>
    ) : FeedActivity(id, timestamp, message)

    data class InvestGoalAdminFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        override val goalIds: List<GoalId>
    ) : GoalAdminFeedActivity(id, timestamp, message, goalIds)

    /**
     * It is not part of the GoalSavingFeedActivity group even though it has similar fields. Its
     * goal list is restricted to savings goal ids, and code matching on that group will not see
     * these entries.
     */
    data class IftttTransferFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        val savingsGoalIds: List<GoalId.SavingsGoalId>,
        val totalAmount: Cents,
        val goalAmounts: List<GoalAmount>
    ) : FeedActivity(id, timestamp, message)

    /**
     * This groups transfers that carry only goal ids and a total, without per-goal amounts.
     */
    abstract class TransferFeedActivity(
        id: String,
        timestamp: LocalDateTime,
        message: String,
        open val goalIds: List<GoalId>,
        open val totalAmount: Cents
    ) : FeedActivity(id, timestamp, message)

    data class SavingsTransferFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        override val goalIds: List<GoalId>,
        override val totalAmount: Cents
    ) : TransferFeedActivity(id, timestamp, message, goalIds, totalAmount)

    data class InvestTransferFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        override val goalIds: List<GoalId>,
        override val totalAmount: Cents
    ) : TransferFeedActivity(id, timestamp, message, goalIds, totalAmount)

    /**
     * This entry and the next three carry only the root fields, so their type alone says what
     * happened.
     */
    data class SavingsSnoozedFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String
    ) : FeedActivity(id, timestamp, message)

    data class SavingsUnSnoozedFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String
    ) : FeedActivity(id, timestamp, message)

    data class SavingsPausedFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String
    ) : FeedActivity(id, timestamp, message)

    data class SavingsResumedFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String
    ) : FeedActivity(id, timestamp, message)

    /**
     * The total may be null here, unlike in the transfer and saving groups.
     */
    data class CheckFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        val totalAmount: Cents?,
        val checkId: Long
    ) : FeedActivity(id, timestamp, message)

    /**
     * Milestone entries refer only to savings goals.
     */
    data class GoalMilestoneFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        val savingsGoalIds: List<GoalId.SavingsGoalId>,
        val milestone: Milestone
    ) : FeedActivity(id, timestamp, message)

    /**
     * It keeps savings and investment goal ids in separate typed lists, and the deposit id may be
     * null.
     */
    data class PaydayJalvotorFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        val depositId: String?,
        val savingsGoalIds: List<GoalId.SavingsGoalId>,
        val investmentGoalIds: List<GoalId.InvestmentGoalId>
    ) : FeedActivity(id, timestamp, message)

    /**
     * Unlike the saving group, this entry requires a rule model.
     */
    data class RuleAdminFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        val rulesFeedModel: RuleFeedModel,
        val goalIds: List<GoalId>
    ) : FeedActivity(id, timestamp, message)

    /**
     * It supplies its own equals and hashCode, which replace the ones a data class would otherwise
     * generate.
     */
    data class WeeklyInsightActivityFeed(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String,
        val periodId: String
    ) : FeedActivity(id, timestamp, message) {

        // Compares by exact class rather than by instanceof
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // When other is null, its javaClass is null, so null compares unequal here.
            if (javaClass != other?.javaClass) return false

            // Comparing javaClass does not smart-cast, so the explicit cast is needed. It cannot
            // fail after the check above.
            other as WeeklyInsightActivityFeed

            if (id != other.id) return false
            if (timestamp != other.timestamp) return false
            if (message != other.message) return false
            if (periodId != other.periodId) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses the same four fields as equals in the same order, each step
            // multiplying by 31, so equal entries always hash alike. For example, with field
            // hashes 1, 2, 3 and 4 the result is ((1·31+2)·31+3)·31+4 = 30817.
            var result = id.hashCode()
            result = 31 * result + timestamp.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + periodId.hashCode()
            return result
        }
    }

    /**
     * This is another entry that carries only the root fields.
     */
    data class UserGroupFeedActivity(
        override val id: String,
        override val timestamp: LocalDateTime,
        override val message: String
    ) : FeedActivity(id, timestamp, message)
}
