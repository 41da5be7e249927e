/*
 * Picks the InvestActivityItem that renders an invest event, by the event's concrete type. Only
 * the deposit and withdrawal items receive the use case factory; the others are built from the
 * event alone.
 */
package app.investments.activity

import app.di.factories.InvestmentUseCaseFactory
import com.torrevik.data.models.BuyInvestEvent
import com.torrevik.data.models.DepositInvestEvent
import com.torrevik.data.models.DividendInvestEvent
import com.torrevik.data.models.InterestInvestEvent
import com.torrevik.data.models.InvestEvent
import com.torrevik.data.models.OtherInvestEvent
import com.torrevik.data.models.ReinvestmentsInvestEvent
import com.torrevik.data.models.SellInvestEvent
import com.torrevik.data.models.WithdrawalInvestEvent

class InvestEventItemFactory {
  /**
   * Called as InvestEventItemFactory.create(...); nothing is stored between calls.
   */
  companion object {
    fun create(
      investmentRepository: InvestmentUseCaseFactory,
      investEvent: InvestEvent
    ): InvestActivityItem {
      // The when is an expression with no else branch, so it compiles only while these cases cover
      // every InvestEvent subtype; a new subtype needs its own branch here.
      return when (investEvent) {
        is BuyInvestEvent -> BuyInvestEventItem(investEvent)
        is SellInvestEvent -> SellInvestEventItem(investEvent)
        is WithdrawalInvestEvent -> WithdrawalInvestItemsPresenter(
            investmentRepository,
            investEvent
        )
        is DepositInvestEvent -> DepositInvestEventItem(investmentRepository, investEvent)
        is DividendInvestEvent -> DividendInvestEventItem(investEvent)
        is InterestInvestEvent -> InterestInvestEventItem(investEvent)
        is OtherInvestEvent -> OtherInvestEventItem(investEvent)
        is ReinvestmentsInvestEvent -> ReinvestmentsInvestEventItem(investEvent)
      }
    }
  }
}
