/*
 * Holds a portfolio's descriptive text, risk-return level and three outcome figures as nullable
 * Entity fields.
 */
package app.banks.entity

data class InvestPortfolioEntity(
    var goalId: Long?,
    val title: String?,
    val portfolioKey: String?,
    val description: String?,
    val descriptionShort: String?,
    val riskReturn: Int?,
    val strongOutcome: Double?,
    val likelyOutcome: Double?,
    val poorOutcome: Double?,
) : Entity
