package app.homedata

/**
 * Whether any rule that funds a goal is stale with an error, or with a warning.
 */
data class StaleRuleCount(
    val hasRuleWithError: Boolean,
    val hasRuleWithWarning: Boolean
)
