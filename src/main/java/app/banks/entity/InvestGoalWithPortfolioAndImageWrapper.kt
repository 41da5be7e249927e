/*
 * Bundles an investment goal with its portfolio and its image, either of which may be absent.
 */
package app.banks.entity

data class InvestGoalWithPortfolioAndImageWrapper(
    val investmentGoal: InvestmentGoalEntity,

    val investPortfolio: InvestPortfolioEntity?,

    val goalImage: GoalImageEntity?,
)
