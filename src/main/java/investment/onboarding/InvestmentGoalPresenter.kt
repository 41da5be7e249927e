/*
 * Handles portfolio selection for an investment goal that either already exists (positive id) or
 * is being created during onboarding from `dalreTorData`. Choosing the recommended portfolio posts
 * a selection request; for an existing goal, the request waits for a rebalance confirmation first.
 * Choosing any other portfolio routes to a goal screen or to portfolio onboarding. Every request
 * result is zipped with the view's `pleaseWaitDialog`, so a goal is delivered only once both have
 * emitted. Subscriptions live in `disposable` (rebalance confirmation) or `compositeDisposable`,
 * and `detachView` releases both and clears the view.
 */
package investment.onboarding

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.di.factories.InvestmentUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.requests.SelectPortfolioRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.PortfolioKey
import com.torrevik.investments.models.DalreTorData
import dalretor.PortfolioGoalView
import dalretor.PortfolioView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class InvestmentGoalPresenter(private var view: PortfolioGoalView?,
                              private val investmentRepository: InvestmentUseCaseFactory,
                              private val recommendedPortfolioKey: PortfolioKey,
                              private val dalreTorData: DalreTorData? = null,
                              private val investmentGoalId: GoalId.InvestmentGoalId = GoalId.InvestmentGoalId()
) : PortfolioView {

    /**
     * Holds only the rebalance-confirmation subscription; each new selection disposes the previous
     * one first.
     */
    private var disposable: Disposable? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * True only when the supplied goal id is positive; otherwise the onboarding branches apply and
     * they dereference `dalreTorData` with `!!`.
     */
    private val hasExistingGoal = investmentGoalId.value > 0

    override fun loadRetirementGoal() {
        // Requires dalreTorData. The goal is delivered only after pleaseWaitDialog also
        // emits.
        investmentRepository.createGoalOverview(dalreTorData!!.investmentGoalId)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .observeOn(view?.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog,
                        BiFunction { goal: InvestmentGoal, _: MaterialDialog -> goal })
                .subscribe {
                    view?.openRetirementFunding(dalreTorData, it)
                }.addTo(compositeDisposable)
    }

    /**
     * An existing goal closes the screen on back; the onboarding flow instead continues with
     * `dalreTorData`, which must be non-null here.
     */
    override fun onBack() {
        if(hasExistingGoal) {
            view!!.finishActivity()
        } else {
            view!!.openNextStep(dalreTorData!!)
        }
    }

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        // A disposed `CompositeDisposable` disposes anything added to it later, so the presenter
        // cannot start new requests after detaching.
        compositeDisposable.dispose()
        view = null
    }

    override fun onPortfolioSelected(portfolio: InvestPortfolio) {
        // Cancels any pending confirmation from an earlier selection, so only the latest tapped
        // portfolio can be confirmed.
        disposable?.dispose()
        // Existing goals use the constructor id, while onboarding uses the id carried in
        // `dalreTorData`.
        val goalId = if(hasExistingGoal) investmentGoalId else dalreTorData!!.investmentGoalId
        // `===` compares key references, so only the same key instance counts as the recommended
        // portfolio.
        if (portfolio.key === recommendedPortfolioKey) {
            confirmAndSelectPortfolio(goalId, hasExistingGoal, portfolio)
        } else {
            handlePortfolioChange(hasExistingGoal, portfolio)
        }
    }



    private fun confirmAndSelectPortfolio(
            investmentGoalId: GoalId.InvestmentGoalId,
            hasExistingGoal: Boolean,
            portfolio: InvestPortfolio
    ) {
        if (hasExistingGoal) {
            // Confirmation events of `false` are dropped. `switchMap` abandons an in-flight
            // selection when a new confirmation arrives, and each selected goal closes the
            // activity.
            disposable = view!!.observeRebalance()
                    .filter { confirmed: Boolean ->
                        confirmed
                    }
                    .switchMap { selectPortfolio(investmentGoalId, portfolio) }
                    .observeOn(view?.mainThreadScheduler)
                    .subscribe { view?.finishActivity() }
        } else {
            // Without an existing goal the request is sent immediately, with no rebalance
            // confirmation, and the flow then moves on to the next onboarding step.
            selectPortfolio(investmentGoalId, portfolio)
                    .observeOn(view?.mainThreadScheduler)
                    .subscribe { view?.openNextStep(dalreTorData!!) }
                    .addTo(compositeDisposable)
        }
    }



    private fun handlePortfolioChange(
            hasExistingGoal: Boolean,
            portfolio: InvestPortfolio
    ) {
        if (hasExistingGoal) {
            view?.showPortfolioGoal(portfolio, investmentGoalId)
        } else {
            view?.openPortfolioOnboarding(portfolio, dalreTorData!!)
        }
    }

    /**
     * `view!!` is read when the stream is built, so the view must be attached at call time. The
     * zip pairs each goal with one dialog emission and keeps only the goal.
     */
    private fun selectPortfolio(investmentGoalId: GoalId.InvestmentGoalId,
                                portfolio: InvestPortfolio): Observable<InvestmentGoal> {
        return investmentRepository.createPortfolioSelection(
                investmentGoalId,
                SelectPortfolioRequest(portfolio.key)
        )
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .zipWith(view!!.pleaseWaitDialog,
                        BiFunction { goal: InvestmentGoal, _: MaterialDialog -> goal })
    }
}
