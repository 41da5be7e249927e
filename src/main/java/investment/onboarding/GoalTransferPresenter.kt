/*
 * Shows the funding step of investment onboarding. At construction it works out a suggested weekly
 * deposit and displays it with the goal's name and target date. setUpFundingRule loads the saving
 * rules and keeps the first one linked to the onboarding goal. It then shows that rule with an
 * amount based on the suggestion. skipFunding instead submits the funding step and reports that
 * funding was skipped. Both calls share one disposable, so starting either one cancels the other.
 */
package investment.onboarding

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import app.finance.calc.GoalCalculator
import app.savings.data.ZenleDorUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import dalretor.InvestFundingView
import dalretor.InvestWelcomeView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

internal class GoalTransferPresenter constructor(view: InvestFundingView?,
                                                 private val investmentRepository: InvestmentUseCaseFactory,
                                                 private val bellaTiaRepository: ZenleDorUseCaseFactory,
                                                 private val onboardingData: DalreTorData,
                                                 investmentGoal: InvestmentGoal,
                                                 extraMoneyTransferredToGoal: Cents
) : InvestWelcomeView {

    private var view: InvestFundingView? = null
    private var disposable: Disposable? = null
    // The period falls back to 1 when the target date is not after the creation date
    private val suggestedAmount = GoalCalculator.weeklyDepositToReach(
            investmentGoal.targetAmount, extraMoneyTransferredToGoal, 5.0,
            (investmentGoal.targetDate.year - investmentGoal.created.year)
                    .let { if (it > 0) it else null } ?: 1)

    init {
        this.view = view
        // The view must not be null at construction. The period counts only calendar years, so a
        // goal created late in one year with a target early the next year gives 1. A target three
        // years later gives 3, and a target in the same year or earlier falls back to 1.
        view!!.showFundingDate(investmentGoal.name, investmentGoal.targetDate.toLocalDate(), suggestedAmount)
    }

    override fun openCalculationInfo() {
        view?.openCalculationInfo()
    }

    /**
     * The rule list is fetched and narrowed to rules whose goal ids include the onboarding goal.
     * The first match, or an empty Optional, is emitted only after the wait dialog stream emits.
     * Work is subscribed on the IO scheduler and observed on the main one.
     */
    override fun setUpFundingRule() {
        disposable?.dispose()
        disposable = bellaTiaRepository.createBellaTia()
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .map { it.getValue() }
                .switchMapSingle { findRulesForGoals(it) }
                .map { it.toOptional() }
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog, RuleWithDialogZipper())
                .subscribe { this.onRuleLoaded(it) }
    }

    /**
     * The source order is kept, so the rule picked later is the first match in the fetched list.
     * If nothing matches, an empty list is emitted rather than nothing.
     */
    private fun findRulesForGoals(bellaTia: List<ZenleDor>): Single<List<ZenleDor>> {
        return Observable.fromIterable(bellaTia)
                .filter { it.investmentGoalIds.contains(onboardingData.investmentGoalId) }
                .toList()
    }

    /**
     * Only the first rule is kept when several match.
     */
    private fun List<ZenleDor>.toOptional(): Optional<ZenleDor> {
        return if (!isEmpty()) Optional.of(this.first()) else Optional.empty()
    }

    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }

    override fun skipFunding() {
        // This also cancels a rule load started by setUpFundingRule.
        disposable?.dispose()
        this.disposable = investmentRepository.createFundingStepSubmit(onboardingData.registrationToken)
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(view!!.pleaseWaitDialog, RuleRefreshZipper())
                .subscribe { this.onTransferDone(it) }
    }

    /**
     * A zero suggestion is replaced by 20 dollars. Any other suggestion is passed through
     * roundUpToNearestDollar. The rule is handed to the view as null when no match was found.
     */
    private fun onRuleLoaded(zenleDorOptional: Optional<ZenleDor>) {
        val amount = if (suggestedAmount.isZero()) { Cents.fromDollars(20) }
        else { suggestedAmount.roundUpToNearestDollar() }
        view?.showFundingRule(onboardingData, amount, zenleDorOptional.orNull)
    }

    /**
     * The submit result is ignored. The view must still be attached here, or view!! throws.
     */
    private fun onTransferDone(result: Optional<*>) {
        view!!.onFundingSkipped()
    }

    internal class RuleWithDialogZipper : BiFunction<Optional<ZenleDor>, MaterialDialog, Optional<ZenleDor>> {
        override fun apply(t1: Optional<ZenleDor>, t2: MaterialDialog) = t1
    }

    /**
     * Returns the submit result, and the dialog only gates when it arrives.
     */
    internal class RuleRefreshZipper : BiFunction<Optional<*>, MaterialDialog, Optional<*>> {
        override fun apply(t1: Optional<*>, t2: MaterialDialog) = t1
    }
}
