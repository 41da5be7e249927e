/*
 * Loads the details of one portfolio as soon as the presenter is built and shows them in the
 * attached view on its main-thread scheduler. The view must be non-null at construction, and
 * detachView disposes the load and drops the view.
 */
package investment.onboarding

import com.torrevik.data.models.InvestPortfolio
import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import dalretor.AssetsView
import dalretor.InvestStepView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.common.rxutils.filterPresent

class PortfolioAssetsPresenter(
    view: AssetsView?,
    investmentRepository: InvestmentUseCaseFactory,
    portfolio: InvestPortfolio)
  : InvestStepView {

  private var view: AssetsView? = view
  /**
   * Holds the load started in init so detachView can cancel it.
   */
  private val disposables = CompositeDisposable()

  init {
    investmentRepository.createPortfolioDetails(portfolio.key)
      .observeApi(ErrorHandlingTransformer.create(this.view!!.qRxErrorInterface))
      .filterPresent()
      .observeOn(this.view!!.mainThreadScheduler)
      .subscribe { this.view!!.showAssets(it) }
      .addTo(disposables)
  }

  /**
   * Disposing stops a pending load from calling showAssets once view is cleared.
   */
  override fun detachView() {
    disposables.dispose()
    view = null
  }
}
