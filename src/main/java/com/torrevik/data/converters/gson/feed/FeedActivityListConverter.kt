/*
 * Turns a JSON array of feed entries into a list of FeedActivity values. It reads each entry's
 * type string and hands the whole entry back to the Gson context as the matching FeedActivity
 * subclass. Which deserializer runs for each subclass depends on what that Gson instance has
 * registered for the class. Entries whose type matches no FeedType are dropped, so the result may
 * be shorter than the array.
 */
package com.torrevik.data.converters.gson.feed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torrevik.data.models.feed.FeedActivity
import java.lang.reflect.Type

class FeedActivityListConverter: JsonDeserializer<List<FeedActivity>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): List<FeedActivity> = if (json == null || json.isJsonNull) {
        // A null or JSON-null input gives an empty list rather than failing.
        emptyList()
    } else {
        // Each element must be an object with a type member, and a missing type makes the call
        // throw. For example, entries typed "payment_check" and "foo" give a one-item list holding
        // a CheckFeedActivity, since "foo" resolves to UNKNOWN and mapNotNull drops its null.
        json.asJsonArray.mapNotNull<JsonElement, FeedActivity> {
            val rootObject = it.asJsonObject
            // The when is used as a value, so it must cover every FeedType; adding a constant
            // without a branch here fails to compile.
            when (FeedType.withId(rootObject[TYPE].asString)) {
                FeedType.GOAL_MILESTONE -> context.deserialize(rootObject, FeedActivity.GoalMilestoneFeedActivity::class.java)
                FeedType.MESSAGE -> context.deserialize(rootObject, FeedActivity.MessageFeedActivity::class.java)
                FeedType.PAYMENT_CHECK -> context.deserialize(rootObject, FeedActivity.CheckFeedActivity::class.java)
                FeedType.SAVINGS_GOAL_ADMIN -> context.deserialize(rootObject, FeedActivity.SavingsGoalAdminFeedActivity::class.java)
                FeedType.SAVINGS_GOAL_SAVING -> context.deserialize(rootObject, FeedActivity.SavingsGoalSavingFeedActivity::class.java)
                FeedType.PAYDAY_JALVOTOR -> context.deserialize(rootObject, FeedActivity.PaydayJalvotorFeedActivity::class.java)
                FeedType.IFTTT_TRANSFER -> context.deserialize(rootObject, FeedActivity.IftttTransferFeedActivity::class.java)
                FeedType.TRANSFER -> context.deserialize(rootObject, FeedActivity.SavingsTransferFeedActivity::class.java)
                FeedType.STUDENT_LOAN -> context.deserialize(rootObject, FeedActivity.MessageFeedActivity::class.java)

                FeedType.INVEST_GOAL_ADMIN -> context.deserialize(rootObject, FeedActivity.InvestGoalAdminFeedActivity::class.java)
                FeedType.INVEST_GOAL_SAVING -> context.deserialize(rootObject, FeedActivity.InvestGoalSavingFeedActivity::class.java)
                FeedType.INVEST_TRANSFER -> context.deserialize(rootObject, FeedActivity.InvestTransferFeedActivity::class.java)

                FeedType.SAVINGS_PAUSED -> context.deserialize(rootObject, FeedActivity.SavingsPausedFeedActivity::class.java)
                FeedType.SAVINGS_RESUMED -> context.deserialize(rootObject, FeedActivity.SavingsResumedFeedActivity::class.java)
                FeedType.SAVINGS_SNOOZED -> context.deserialize(rootObject, FeedActivity.SavingsSnoozedFeedActivity::class.java)
                FeedType.SAVINGS_UNSNOOZED -> context.deserialize(rootObject, FeedActivity.SavingsUnSnoozedFeedActivity::class.java)
                FeedType.RULE_ADMIN -> context.deserialize(rootObject, FeedActivity.RuleAdminFeedActivity::class.java)

                FeedType.WEEKLY_INSIGHT -> context.deserialize(rootObject, FeedActivity.WeeklyInsightActivityFeed::class.java)
                FeedType.USER_GROUP -> context.deserialize(rootObject, FeedActivity.UserGroupFeedActivity::class.java)

                // ignored types
                FeedType.UNKNOWN -> null
            }
        }
    }

    /**
     * Maps each wire type string to a constant; every typeId is distinct, so the order of the
     * constants does not change which one withId finds.
     */
    enum class FeedType(val typeId: String) {

        STUDENT_LOAN("student_loan"),
        SAVINGS_GOAL_SAVING("saving"),

        SAVINGS_GOAL_ADMIN("goal_admin"),
        GOAL_MILESTONE("goal_milestone"),

        RULE_ADMIN("rule_admin"),
        WEEKLY_INSIGHT("weekly_insight"),

        // invest
        INVEST_GOAL_SAVING("invest_saving"),
        INVEST_GOAL_ADMIN("invest_goal_admin"),

        // Goal action
        SAVINGS_UNSNOOZED("savings_unsnoozed"),
        SAVINGS_SNOOZED("savings_snoozed"),
        SAVINGS_PAUSED("savings_paused"),
        SAVINGS_RESUMED("savings_resumed"),

        TRANSFER("transfer"),
        PAYDAY_JALVOTOR("payday_jalvotor"),

        INVEST_TRANSFER("invest_transfer"),
        IFTTT_TRANSFER("ifttt_transfer"),

        PAYMENT_CHECK("payment_check"),

        MESSAGE("message"),
        USER_GROUP("user_group"),

        /**
         * Fallback for any unrecognised string; an entry whose type is literally "unknown" also
         * lands here and is dropped.
         */
        UNKNOWN("unknown");

        companion object {
            /**
             * Searches all constants in turn, comparing typeId exactly (case included); null or
             * any unmatched value returns UNKNOWN.
             */
            fun withId(typeId: String?) = values()
                .firstOrNull { it.typeId == typeId }
                    ?: UNKNOWN
        }
    }
}

private const val TYPE = "type"
