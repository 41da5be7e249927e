/*
 * Sends the selection of one portfolio for an investment goal when the user confirms, then tells
 * the view once a result comes through. Each confirm disposes any earlier pending request, and
 * detachView disposes the pending one and drops the view.
 */
package investment.onboarding

import com.torrevik.data.api.bodies.requests.SelectPortfolioRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestPortfolio
import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import dalretor.InvestIntroView
import dalretor.InvestSummaryView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith
import app.common.rxutils.filterPresent

class SelectPortfolioPresenter(
    view: InvestSummaryView?,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val investmentGoalId: GoalId.InvestmentGoalId,
    private val investPortfolio: InvestPortfolio)
  : InvestIntroView {

  private var subscription: Disposable? = null
  private var view: InvestSummaryView? = view


  override fun confirmPortfolio() {
    subscription?.dispose()

    subscription = investmentRepository.createPortfolioSelection(investmentGoalId, SelectPortfolioRequest(investPortfolio.key))
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .filterPresent()
        .observeOn(view?.mainThreadScheduler)
        .zipWith(view!!.pleaseWaitDialog) { goal, _ -> goal }
        .subscribe { view?.onPortfolioConfirmed() }
  }

  /**
   * Disposing stops a pending selection from calling onPortfolioConfirmed after detach.
   */
  override fun detachView() {
    subscription?.dispose()
    subscription = null
    view = null
  }

}
