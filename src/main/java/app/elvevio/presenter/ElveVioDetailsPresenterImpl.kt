/*
 * loadInsights starts two streams that run apart from each other: the week's insight from the API,
 * and the stored customer profile, read once from disk. Both deliver on the view's main-thread
 * scheduler. detachView clears both subscriptions and drops the view.
 */
package app.elvevio.presenter

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.elvevio.ElveVioUseCases
import app.elvevio.contract.ElveVioDetailsPresenter
import app.elvevio.contract.ElveVioDetailsView
import com.torrevik.data.api.bodies.responses.WeeklyInsight
import io.reactivex.disposables.CompositeDisposable

/**
 * Fetches the week's insights for [period] and shows the header and the insights; the stored
 * customer decides whether the spending upsell is offered.
 */
class ElveVioDetailsPresenterImpl(
    view: ElveVioDetailsView,
    private val period: Int,
    private val elveVioRepository: ElveVioUseCases,
    private val customerRepository: CustomerUseCases
) : ElveVioDetailsPresenter {
    /**
     * Nullable so that detachView can drop it; callbacks read the field again, so they do nothing
     * once it is null.
     */
    private var view: ElveVioDetailsView? = view
    private val disposables = CompositeDisposable()

    override fun loadInsights() {
        // After detachView there is no view, and loading starts nothing.
        val view = view ?: return
        disposables.add(elveVioRepository.elveVioForWeek(period)
            .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
            .filter { it.orNull != null }
            .map { requireNotNull(it.orNull) }
            .observeOn(view.mainThreadScheduler)
            .subscribe { showWeek(it) })
        disposables.add(customerRepository.customerProfile().observeDisk()
            .filterPresentFlowable()
            .take(1)
            .observeOn(view.mainThreadScheduler)
            .subscribe { this.view?.showUpsellIfFbo(it) })
    }

    private fun showWeek(weeklyInsight: WeeklyInsight) {
        view?.showHeader(weeklyInsight)
        view?.showInsights(weeklyInsight.insights)
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }
}
