/*
 * Presents one investment goal. On construction it shows the goal's portfolio and balance summary
 * at once, then requests the goal's positions. That request runs on the view's IO scheduler and
 * delivers on its main-thread scheduler. A placeholder shows until the request ends. detachView
 * disposes the subscription and drops the view.
 */
package app.investment

import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import com.torrevik.data.models.InvestmentGoal
import goalpositions.GoalPositionsView
import goalpositions.GoalPresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Shows the goal's portfolio and balances, then loads the positions of its asset classes.
 */
class GoalInvestmentPresenter(
    view: GoalPositionsView,
    investmentRepository: InvestmentUseCaseFactory,
    investmentGoal: InvestmentGoal
) : GoalPresenter {

    /**
     * Nullable copy of the constructor view. Callbacks go through this field, so nothing touches
     * the view after detach.
     */
    private var view: GoalPositionsView? = view

    private val disposables = CompositeDisposable()

    init {
        // The portfolio is force-unwrapped, so a goal whose portfolio is null throws during
        // construction.
        view.showPortfolio(investmentGoal.portfolio!!)
        view.showSummary(
            investmentGoal.portfolio!!,
            investmentGoal.currentBalance,
            investmentGoal.positionsBalance,
            investmentGoal.cashBalance
        )
        investmentRepository.createGoalPositions(investmentGoal)
            .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
            .map { it.getValue() }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .doOnSubscribe { this@GoalInvestmentPresenter.view?.showPlaceholder() }
            .doOnTerminate { this@GoalInvestmentPresenter.view?.clearItems() }
            .subscribe { response ->
                this@GoalInvestmentPresenter.view?.run {
                    showPositions(response.lastUpdated, response.assetClasses)
                    clearItems()
                }
            }.addTo(disposables)
    }

    override fun detachView() {
        // Disposing first stops any pending positions result before the view reference is cleared.
        disposables.dispose()
        this.view = null
    }

}
