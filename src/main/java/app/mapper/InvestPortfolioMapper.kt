/*
 * Maps InvestPortfolioEntity to InvestPortfolio and back. It wraps the raw goal id in
 * GoalId.InvestmentGoalId and stores the portfolio key as its key value, which
 * PortfolioKey.getByKey resolves again when the entity is read.
 */
package app.mapper

import app.banks.entity.InvestPortfolioEntity
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.PortfolioKey

class InvestPortfolioMapper : EntityMapper<InvestPortfolioEntity, InvestPortfolio> {

    /**
     * Every entity field must be non-null, or its !! throws NullPointerException.
     */
    override fun toBo(entity: InvestPortfolioEntity): InvestPortfolio = with(entity) {
        InvestPortfolio(
            goalId = GoalId.InvestmentGoalId(goalId!!),
            title = title!!,
            description = description!!,
            descriptionShort = descriptionShort!!,
            poorOutcome = poorOutcome!!,
            likelyOutcome = likelyOutcome!!,
            strongOutcome = strongOutcome!!,
            key = PortfolioKey.getByKey(portfolioKey!!),
            riskReturn = riskReturn!!
        )
    }

    /**
     * goalId is nullable here, and a null one is stored as null.
     */
    override fun toEntity(bo: InvestPortfolio): InvestPortfolioEntity = with(bo) {
        InvestPortfolioEntity(
            goalId = goalId?.value,
            title = title,
            description = description,
            descriptionShort = descriptionShort,
            poorOutcome = poorOutcome,
            likelyOutcome = likelyOutcome,
            strongOutcome = strongOutcome,
            portfolioKey = key.key,
            riskReturn = riskReturn
        )
    }
}
