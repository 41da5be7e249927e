/*
 * Six block reasons, listed in declaration order, which sets their ordinals.
 */
package app.goals.overview

enum class GoalBlockReason {
    BANK_NOT_LINKED,
    PRE_INVEST_GOAL,
    GOAL_NOT_FUNDED,
    BEING_CONVERTED_TO_INVEST,
    HAS_RULE_WITH_ERROR,
    HAS_RULE_WITH_WARNING,
}
