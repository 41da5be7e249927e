/*
 * Lets a user set up a funding rule for one investment goal and save it. On construction the
 * presenter loads the rules matching fundingRuleType and the goal overview, pairs them, and binds
 * them to the view, which fills the shared filters, availableBankTypes and bankType state. The
 * ZenleDorView callbacks then change that state and recompute whether saving is allowed.
 * showRuleError sends the state as a request and, after the goal reloads, hands dalreTorData to
 * the view. detachView disposes every subscription and drops the view.
 */
package app.investments.onboarding

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.Optional
import app.di.factories.InvestmentUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import app.investments.onboarding3.InvestmentGoalView
import app.investments.onboarding3.ZenleDorView
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ValueSuggestion
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.zipWith

class FundingRulePresenter(
        view: InvestmentGoalView,
        private val fundingRuleType: ZenleDor.RuleType,
        private val investmentRepository: InvestmentUseCaseFactory,
        private val bellaTiaRepository: ZenleDorUseCaseFactory,
        private val dalreTorData: DalreTorData,
        customAmount: Cents?
) : ZenleDorView {

    /**
     * Nullable so detachView can release it; the methods that use view!! throw once it is null.
     */
    private var view: InvestmentGoalView? = view
    /**
     * Set only in bindRuleToView, so reading it or filters before the first rule is bound throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var availableBankTypes: List<ZenleDor.AvailableBankType>
    private lateinit var filters: List<Filter>
    private var bankType: ZenleDor.BankType? = null
    private var requestDisposable: Disposable? = null
    private var suggestionsDisposable: Disposable? = null
    private var secondDisposable: Disposable? = null
    private var thirdDisposable: Disposable? = null
    private var valueTypeDisposable: Disposable? = null

    init {
        suggestionsDisposable?.dispose()

        // Flattens the emitted rule list into single rules, keeping only those whose ruleType
        // equals fundingRuleType; switchMap drops the previous list's rules when a new list
        // arrives.
        val solteVio: Observable<ZenleDor> = bellaTiaRepository
                .createZenleDorSync()
                .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
                .filterPresent()
                .switchMap { solteVio -> filterSolteVio(this@FundingRulePresenter, solteVio) }

        val goal: Observable<InvestmentGoal> = investmentRepository
                .createGoalOverview(dalreTorData.investmentGoalId)
                .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
                .filterPresent()

        // Emits again whenever either source emits, so a later rule or goal emission rebinds the
        // view and overwrites local filter edits.
        val combined: Observable<Pair<ZenleDor, InvestmentGoal>> = Observable.combineLatest(
                solteVio,
                goal,
                BiFunction(::pairRuleWithGoal)
        )

        // zipWith pairs each rule and goal one-for-one with an emission of pleaseWaitDialog, and
        // DialogPairZipper then discards the dialog.
        suggestionsDisposable = combined
                .observeOn(view.mainThreadScheduler)
                .zipWith(view.pleaseWaitDialog, DialogPairZipper())
                .subscribe({ (rule, highYieldGoal) -> bindRuleToView(this@FundingRulePresenter, customAmount, view, rule, highYieldGoal)
                })
    }

    private fun matchesRuleType(zenleDor: ZenleDor): Boolean {
        return zenleDor.ruleType == fundingRuleType
    }

    /**
     * The index i is passed back so the view can match the suggestions to the filter's position.
     */
    private fun onFilterOptionsLoaded(i: Int, zenleDorFilter: Filter, filters: List<ValueSuggestion>) {
        val innerView = this.view!!
        innerView.showValueSuggestions(filters, i, zenleDorFilter)
    }

    /**
     * Writes the dollar value as text into every Amount-type filter; filters of other types keep
     * their values.
     */
    private fun applyAmountToFilters(cents: Cents) {
        filters
                .filter { filter -> filter.type == Filter.Type.Amount }
                .forEach { filter -> filter.value = cents.dollarValue().toString() }
    }

    /**
     * filters and bankType are sent as currently edited; only the configured investment goal is
     * linked and no savings goals are.
     */
    private fun submitRule() {
        val onboardingData = ZenleDorRequest(
                ruleType = fundingRuleType,
                savingsGoalsIds = emptyList(),
                investmentGoalIds = listOf(dalreTorData.investmentGoalId),
                status = ZenleDor.Status.Active,
                filters = filters,
                fundingBankType = bankType
        )

        // Disposing first keeps an earlier save from also reaching onRuleSaved.
        requestDisposable?.dispose()
        this.requestDisposable = bellaTiaRepository
                .createZenleDorUpdate(onboardingData)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .switchMap{ fetchRuleDetails(this, it) }
                .zipWith(view!!.pleaseWaitDialog)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe({ onRuleSaved(this, it) })
    }

    /**
     * Passes the pair through unchanged, so the dialog only gates timing.
     */
    private class DialogPairZipper: BiFunction<Pair<ZenleDor, InvestmentGoal>, MaterialDialog, Pair<ZenleDor, InvestmentGoal>> {
        override fun apply(pair: Pair<ZenleDor, InvestmentGoal>, dialog: MaterialDialog): Pair<ZenleDor, InvestmentGoal> = pair
    }

    /**
     * Example: filter values of "50" and null with no bank types available give true && false, so
     * setLoading(false). Every filter needs a value, and a bank type is needed only when some are
     * offered.
     */
    private fun updateSaveEnabled() {
        val enable: Boolean = (bankType != null || availableBankTypes.isEmpty()) &&
                filters.all { filter: Filter -> filter.value != null }

        this.view?.setLoading(enable)
    }

    /**
     * Repeating the current bank type does nothing, which avoids a redundant recompute and redraw.
     */
    override fun showBankType(it: ZenleDor.AvailableBankType) {
        if (it.bankType != this.bankType) {
            this.bankType = it.bankType
            updateSaveEnabled()
            view?.showBankTypes(it.bankType, fundingRuleType, availableBankTypes)
        }
    }

    /**
     * Only the latest suggestion request for a filter's value type stays live; an earlier one is
     * disposed.
     */
    override fun showFilter(i: Int, filter: Filter) {
        valueTypeDisposable?.dispose()
        this.valueTypeDisposable = bellaTiaRepository
                .createZenleDorFilter(filter.valueType)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
                .filterPresent()
                .observeOn(view!!.mainThreadScheduler)
                .subscribe({ filters -> onFilterOptionsLoaded(i, filter, filters) })
    }

    /**
     * Saving is driven from this callback; it requires an attached view and bound filters.
     */
    override fun showRuleError() {
        submitRule()
    }

    /**
     * Each disposable is nulled after disposal so repeated calls are harmless.
     */
    override fun detachView() {
        suggestionsDisposable?.dispose()
        suggestionsDisposable = null
        requestDisposable?.dispose()
        requestDisposable = null
        secondDisposable?.dispose()
        secondDisposable = null
        thirdDisposable?.dispose()
        thirdDisposable = null
        valueTypeDisposable?.dispose()
        valueTypeDisposable = null
        view = null
    }

    /**
     * i must be a valid index into filters. Setting the same value again skips the update, so
     * displayValue changes alone are ignored.
     */
    override fun showRuleDetails(i: Int, value: String, displayValue: String?) {
        if (filters[i].value != value) {
            filters[i].value = value
            filters[i].displayValue = displayValue
            updateSaveEnabled()
            this.view?.showRuleFilters(fundingRuleType, filters)
        }
    }

    companion object {
        /**
         * Takes the presenter explicitly because the companion has no instance of its own.
         */
        private fun filterSolteVio(
                presenter: FundingRulePresenter,
                solteVio: List<ZenleDor>
        ): Observable<ZenleDor> = Observable
                .fromIterable(solteVio)
                .filter(presenter::matchesRuleType)

        private fun pairRuleWithGoal(
                rule: ZenleDor,
                goal: InvestmentGoal
        ): Pair<ZenleDor, InvestmentGoal> = Pair(rule, goal)

        private fun bindRuleToView(
                presenter: FundingRulePresenter,
                customAmount: Cents?,
                view: InvestmentGoalView,
                rule: ZenleDor,
                highYieldGoal: InvestmentGoal
        ) = with(presenter) {
            // toList copies the list but keeps the same Filter objects, so later value edits also
            // change the rule's filters.
            filters = rule.filters.toList()
            availableBankTypes = rule.availableBankTypes.toList()
            bankType = rule.fundingBankType
            // A supplied amount overrides the rule's own Amount values before the first render.
            if (customAmount != null) applyAmountToFilters(customAmount)
            view.showGoalDetails(rule.imageUrl, rule.title, rule.shortDescription)
            view.showRuleFilters(rule.ruleType, filters)
            view.showGoal(highYieldGoal)
            view.showBankTypes(bankType, fundingRuleType, availableBankTypes)
            updateSaveEnabled()
            Unit
        }

        /**
         * The saved rule and the reloaded goal are ignored; only dalreTorData goes to the view.
         */
        private fun onRuleSaved(presenter: FundingRulePresenter, ruleDetails: Pair<*, *>) {
            presenter.view?.showOnboardingData(presenter.dalreTorData)
        }

        /**
         * Ignores the saved rule and reloads the goal overview for dalreTorData's goal, so the
         * save completes only after that reload emits.
         */
        private fun fetchRuleDetails(
                presenter: FundingRulePresenter,
                it: Optional<ZenleDor>
        ): ObservableSource<*> {
            return presenter.investmentRepository.createGoalOverview(presenter.dalreTorData.investmentGoalId)
                    .observeApi(ErrorHandlingTransformer.create(presenter.view!!.qRxErrorInterface))
        }
    }
}
