package app.banks.entity

/**
 * The goal is always present; the portfolio and image may be null.
 */
data class InvestGoalWithPortfolioAndImageWrapper(
    val investmentGoalEntity: InvestmentGoalEntity,

    val investPortfolioEntity: InvestPortfolioEntity?,

    val goalImageEntity: GoalImageEntity?,
)
