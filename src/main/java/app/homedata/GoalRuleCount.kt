package app.homedata

/**
 * The rules that fund one goal on the home screen: ruleCount is 1 when any rule targets the goal,
 * else 0, and staleRuleCount tells whether one of them is stale.
 */
data class GoalRuleCount(
    val ruleCount: Int,
    val staleRuleCount: StaleRuleCount?
)
