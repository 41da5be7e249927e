/*
 * Runs the screen where the amount left after expenses is split among investment and savings
 * goals, with the presenter driving it through the DistributionView callbacks. onCreate reads the
 * extras that newIntent writes and builds a SavingsDistributionPresenter. The presenter then calls
 * back into showGoals, showLeftToGoals, the dialog methods and the navigation methods on this
 * activity. showGoals rebuilds the list and records each goal row's amount text in
 * goalAmountStates, so every edit re-parses all rows and sends the whole map to the presenter. The
 * rule and percent dialogs share one disposable, and onDestroy disposes it and detaches the
 * presenter.
 */
package com.torrevik.allarel.views

import activitybase.BaseActivity
import adapters.AdapterFactory as AdapterDefaults
import adapters.ItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.RequestedBalances
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalDistribution
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.AllaRelPreviewOutcome
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.design.qdl2.nonapproved.ListSectionTitleStackedImagesComponent
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import ui.coordinators.ListSectionTitleStackedImagesCoordinator
import app.databinding.ObservableString
import app.databinding.AllaRelYourGoalsBinding
import app.dialog.Dialogs
import app.di.factories.InvestmentUseCaseFactory
import app.common.rxutils.formatDollarsOption
import app.common.rxutils.formatDollars
import app.common.rxutils.fromPercent
import app.belrilio.BelriLioFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.math.roundToLong
import app.model.AccountMilestone
import app.allarel.AllaRelDistributionSelectorViewModel
import app.allarel.AllaRelGoalViewModel
import distribution.DistributionPresenter
import distribution.DistributionView
import app.di.providers.SavingsGoalUseCaseFactory
import app.savings.data.ZenleDorUseCaseFactory
import savingsview.ZenleDorItem
import app.soltevio.model.BindableListItem
import app.transfer.SavingsDistributionPresenter
import app.viewmodel.DividerViewModel
import app.viewmodel.TitleSubtitleViewModel

class AllaRelYourGoalsActivity : BaseActivity(), DistributionView {

    companion object {

        /**
         * Packs the launch arguments under the same extra keys that onCreate reads. incomes is
         * written only when non-null, so onCreate can tell a missing income from a zero one with
         * hasExtra.
         */
        fun newIntent(context: Context,
                      amountLeftForGoals: Cents,
                      requestedBalances: RequestedBalances,
                      incomes: Cents?): Intent {
            val intent = Intent(context, AllaRelYourGoalsActivity::class.java)
            intent.putExtra("com.torrevik.CentsAmount", amountLeftForGoals.value())
            intent.putExtra("com.torrevik.RequestedBalances", requestedBalances)
            if (incomes != null) {
                intent.putExtra("com.torrevik.AllaRel.Incomes", incomes.value())
            }
            return intent
        }
    }

    /**
     * The injected factories are filled by the inject call in onCreate and must be set before the
     * presenter is built from them.
     */
    @Inject
    lateinit var allaRelRepository: BelriLioFactory
    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory
    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    /**
     * Holds the subscription of whichever dialog was opened last. The rule dialog and the percent
     * picker both dispose the previous one before replacing it.
     */
    private var disposable: Disposable? = null
    /**
     * Created at the end of onCreate. Every view callback and onDestroy assume it is already
     * initialised.
     */
    private lateinit var presenter: DistributionPresenter

    /**
     * Kept public next to binding.setActivity(this); the suppression only silences the hint to
     * make them private.
     */
    @Suppress("MemberVisibilityCanPrivate")
    val adapter = ItemAdapter<BindableListItem>(AdapterDefaults.create())
    @Suppress("MemberVisibilityCanPrivate")
    val buttonText = ObservableString()
    @Suppress("MemberVisibilityCanPrivate")
    val actionEnabled = ObservableBoolean()
    @Suppress("MemberVisibilityCanPrivate")
    val warningText = ObservableString()
    /**
     * Maps each shown goal id to its row's editable amount text. showGoals clears and refills it,
     * and goalAmounts reads it.
     */
    private val goalAmountStates: HashMap<GoalId, ObservableString> = HashMap()

    /**
     * Turns a row's text into whole-dollar Cents. For example, "$1,234.56" loses "$" and "," to
     * become "1234.56", roundToLong gives 1235, and the result is Cents.fromDollars(1235). Null,
     * empty or non-numeric text yields Cents.zero.
     */
    private fun parseAmount(text: String?): Cents {
        val cents = when (text) {
            is String -> text.replace("$", "").replace(",", "")
            else -> text
        }
        return cents?.takeIf { it.isNotEmpty() }?.toDoubleOrNull()?.let { number ->
            Cents.fromDollars(number.roundToLong())
        } ?: Cents.zero
    }

    /**
     * Takes a fresh snapshot of every row's amount, re-parsed on each call. The whole map goes to
     * the presenter whenever any single row changes.
     */
    private fun goalAmounts(): Map<GoalId, Cents> {
        return goalAmountStates.mapValues { parseAmount(it.value.get()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        // Logs the tracking event only on first creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            tracking.logPaydayPlannerSetGoalBalances()
        }

        val binding = DataBindingUtil.setContentView<AllaRelYourGoalsBinding>(this, R.layout.activity_pay_allocation_your_goals)
        binding.setActivity(this)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        buttonText.set(getString(R.string.pay_allocation_your_goals_button))

        // A missing amount extra falls back to 0 cents.
        val amountLeftForGoals = Cents(intent.getLongExtra("com.torrevik.CentsAmount", 0))
        // Throws if the launching intent has no balances extra.
        val requestedBalances = requireNotNull(intent.getParcelableExtra<Parcelable>("com.torrevik.RequestedBalances")) as RequestedBalances
        val incomes = if (intent.hasExtra("com.torrevik.AllaRel.Incomes")) {
            Cents(intent.getLongExtra("com.torrevik.AllaRel.Incomes", 0))
        } else {
            null
        }
        // Built last because it takes the injected factories and the launch values parsed above.
        presenter = SavingsDistributionPresenter(this, savingsGoalsRepository,
                investmentRepository, allaRelRepository, bellaTiaRepository,
                amountLeftForGoals,
                requestedBalances, incomes)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any open dialog subscription before detaching, so no dialog result reaches the
        // presenter after destruction.
        disposable?.dispose()
        disposable = null
        presenter.detach()
    }

    /**
     * Null stays null, which is the case for a savings goal without a target. A negative remainder
     * becomes zero: target 500 minus balance 600 gives zero instead of -100.
     */
    private fun clampNegative(amount: Cents?): Cents? {
        return when {
            amount == null -> null
            amount.isLessThanZero() -> Cents.zero
            else -> amount
        }
    }

    /**
     * Returns progress as a truncated integer percent: a balance of 250 against a target of 1000
     * gives 25. A zero target makes the double division non-finite; toInt turns NaN into 0 and
     * infinity into Int.MAX_VALUE.
     */
    private fun investmentPercent(investmentGoal: InvestmentGoal): Int {
        return (investmentGoal.currentBalance.value().toDouble() / investmentGoal.targetAmount.value() * 100).toInt()
    }

    /**
     * Computes the same truncated percent for savings goals; a goal with no target amount reports
     * 0.
     */
    private fun savingsPercent(savingsGoal: SavingsGoal): Int {
        val value = savingsGoal.targetAmount?.let { targetAmount ->
            val current: Double = savingsGoal.currentBalance.value().toDouble()
            val target = targetAmount.value().toDouble()
            (current / target * 100).toInt()
        }

        return value ?: 0
    }


    /**
     * These click helpers pass only the goal id to the matching presenter method.
     */
    private fun showInvestGoalRules(activity: AllaRelYourGoalsActivity, investmentGoal: InvestmentGoal, view: View) {
        activity.presenter.showRulesForGoal(investmentGoal.id)
    }

    private fun editInvestGoalPercentage(activity: AllaRelYourGoalsActivity, investmentGoal: InvestmentGoal, view: View) {
        activity.presenter.onPercentageEdit(investmentGoal.id)
    }

    private fun showSavingsGoalRules(activity: AllaRelYourGoalsActivity, savingsGoal: SavingsGoal, view: View) {
        activity.presenter.showRulesForGoal(savingsGoal.id)
    }

    private fun editSavingsGoalPercentage(activity: AllaRelYourGoalsActivity, savingsGoal: SavingsGoal, view: View) {
        activity.presenter.onPercentageEdit(savingsGoal.id)
    }

    /**
     * Rebuilds the whole list from scratch: two title rows, the distribution selector, then for
     * each non-empty goal kind a section header with the goals' images, one row per goal and a
     * divider. Investment goals always come before savings goals.
     */
    override fun showGoals(amountLeftForGoals: Cents,
                           investGoals: List<InvestmentGoal>,
                           savingsGoals: List<SavingsGoal>,
                           goalAmountMap: Map<GoalId, Cents>,
                           goalZenleDorCountMap: Map<GoalId, Int>,
                           likeLastTimeVisible: Boolean,
                           percentEditable: Boolean
    ) {
        // Cleared first so that goals no longer shown stop contributing to goalAmounts.
        goalAmountStates.clear()
        val items = arrayListOf<BindableListItem>()
        val header = TitleSubtitleViewModel
                .TitleSubtitleBuilder(this)
                .setTitleStyle(R.style.QPrimaryHeaderText)
                .setTitleColor(R.color.secondary_text_light)
                .setTitle(R.string.pay_allocation_your_goals_header)
                .setStartMargin(R.dimen.default_margin_enormous)
                .setEndMargin(R.dimen.default_margin_mini_mini)
                .build()
        items.add(header)

        val subheader = TitleSubtitleViewModel
                .TitleSubtitleBuilder(this)
                .setTitleStyle(R.style.QPrimaryHeaderText)
                .setTitle(getString(R.string.pay_allocation_your_goals_subheader, formatDollars(amountLeftForGoals)))
                .setStartMargin(0)
                .setEndMargin(R.dimen.default_margin_huge)
                .build()
        items.add(subheader)

        // Choices made in the selector go straight to the presenter's setDistributionMode.
        items.add(AllaRelDistributionSelectorViewModel(this@AllaRelYourGoalsActivity,
                likeLastTimeVisible
        ) { action ->
            presenter.setDistributionMode(action)
        })

        // A section and its divider are added only when that kind of goal exists.
        if (investGoals.isNotEmpty()) {
            val sectionTitle = getString(R.string.pay_allocation_your_goals_invest_goals)
            val images = investGoals.map { it.displayImageUrl }
            val coordinator = ListSectionTitleStackedImagesCoordinator(sectionTitle, images)
            val header = ListSectionTitleStackedImagesComponent(this, coordinator).createViewModel()
            items.add(header)
            investGoals.forEach {
                // A row starts from the presenter's amount for the goal, or zero when the map has
                // no entry. Its remaining amount is target minus balance, clamped at zero. The
                // percent listener is attached only when percentEditable is true; otherwise it is
                // null.
                val goal = AllaRelGoalViewModel(
                        this,
                        it.id,
                        goalAmountMap[it.id] ?: Cents.zero,
                        it.name,
                        clampNegative(it.targetAmount.subtract(it.currentBalance)),
                        investmentPercent(it),
                        goalZenleDorCountMap[it.id],
                        {
                            // Editing any row sends the parsed amounts of all rows, not just this
                            // one.
                            presenter.onAmountsChanged(goalAmounts())
                        }, View.OnClickListener { view: View ->
                    showInvestGoalRules(this, it, view)
                }, if (percentEditable) {
                    View.OnClickListener { view: View ->
                        editInvestGoalPercentage(this, it, view)
                    }
                } else {
                    null
                })

                // Registers the row's own amount field so later edits are read back through
                // goalAmounts.
                goalAmountStates[it.id] = goal.amount
                items.add(goal)
            }
            val divider = DividerViewModel(this, R.dimen.default_margin_large, android.R.color.white)
            items.add(divider)
        }
        if (savingsGoals.isNotEmpty()) {
            val sectionTitle = getString(R.string.pay_allocation_your_goals_savings_goals)
            val images = savingsGoals.map { it.displayImageUrl }
            val coordinator = ListSectionTitleStackedImagesCoordinator(sectionTitle, images)
            val header = ListSectionTitleStackedImagesComponent(this, coordinator).createViewModel()
            items.add(header)
            savingsGoals.forEach {
                // Savings rows differ only in the nullable target, so their remaining amount may
                // be null and their percent 0.
                val goal = AllaRelGoalViewModel(
                        this,
                        it.id,
                        goalAmountMap[it.id] ?: Cents.zero,
                        it.name,
                        clampNegative(it.targetAmount?.subtract(it.currentBalance)),
                        savingsPercent(it),
                        goalZenleDorCountMap[it.id],
                        {
                            presenter.onAmountsChanged(goalAmounts())
                        }, View.OnClickListener { view: View ->
                    showSavingsGoalRules(this, it, view)
                }, if (percentEditable) {
                    View.OnClickListener { view: View ->
                        editSavingsGoalPercentage(this, it, view)
                    }
                } else {
                    null
                })
                goalAmountStates[it.id] = goal.amount
                items.add(goal)
            }
            val divider = DividerViewModel(this, R.dimen.default_margin_large, android.R.color.white)
            items.add(divider)
        }
        // Replaces the adapter's contents with the new list in one call.
        adapter.setItems(items)
    }

    /**
     * Public entry point that asks the presenter to recompute the preview.
     */
    @Suppress("MemberVisibilityCanPrivate")
    fun refreshPreview() {
        presenter.updatePreview()
    }

    /**
     * A negative amount means more was assigned to goals than is available; for example, -50
     * dollars shows the warning with 50. Otherwise the warning is blanked. The toolbar title shows
     * the signed amount in both cases.
     */
    override fun showLeftToGoals(amount: Cents) {
        if (amount.isLessThanZero()) {
            val amountString = amount.negate().formatDollarsOption(false)
            warningText.set(getString(R.string.pay_allocation_your_goals_warning_text, amountString))
        } else {
            warningText.set("")
        }

        val title = getString(R.string.pay_allocation_your_expenses_left_to_goals, formatDollars(amount))
        supportActionBar?.title = title
    }

    /**
     * Turns each rule into a dialog item, checked when its id is in selectedRuleIds. The items are
     * gathered into one list and shown in a single selection dialog, and the edited list goes to
     * applyRuleSelection.
     */
    override fun showRulesDialog(goalId: GoalId, bellaTia: List<ZenleDor>, selectedRuleIds: Set<Long>) {
        // Disposing first cancels any dialog subscription still open, including one from the
        // percent picker.
        disposable?.dispose()
        disposable = Observable
                .fromIterable(bellaTia)
                .map { toRuleItem(this, selectedRuleIds, it) }
                .toList()
                .toObservable()
                .switchMap { showRuleItemsDialog(this, it) }
                .subscribe { applyRuleSelection(bellaTia, this, goalId, it) }
    }

    private fun showRuleItemsDialog(activity: AllaRelYourGoalsActivity, presentableBellaTia: List<ZenleDorItem>): ObservableSource<List<ZenleDorItem>> {
        return Dialogs.showItemSelection(activity,
                R.string.pay_allocation_dialog_select_rules_title,
                R.string.empty, presentableBellaTia)
    }

    private fun applyRuleSelection(bellaTia: List<ZenleDor>, activity: AllaRelYourGoalsActivity, goalId: GoalId, updatedZenleDorPresentables: List<ZenleDorItem>) {
        // Ids of the items left checked in the dialog.
        val selectedRuleIds = updatedZenleDorPresentables.asSequence()
                .filter(SelectedPredicate)
                .map(RuleIdMapper)
        // Ids of the unchecked items, so the presenter receives both sides of the choice.
        val unselectedRuleIds = updatedZenleDorPresentables.asSequence()
                .filter(NotSelectedPredicate)
                .map(SelectedRuleIdMapper)
        // Keeps the original ZenleDor objects whose ids were checked, in bellaTia order. A rule
        // whose id is absent from the dialog result ends up in neither list.
        val selectedRules = arrayListOf<ZenleDor>()
        bellaTia.forEach {
            if (selectedRuleIds.contains(it.id)) {
                selectedRules.add(it)
            }
        }
        activity.presenter.saveBellaTia(goalId, selectedRules, unselectedRuleIds.toList())
    }

    /**
     * Builds the dialog item from the rule's id, title, short description and image, checked when
     * the rule is already selected.
     */
    private fun toRuleItem(activity: AllaRelYourGoalsActivity, selectedRuleIds: Set<Long>, zenleDor: ZenleDor): ZenleDorItem {
        return ZenleDorItem(activity.applicationContext, zenleDor.id, zenleDor.title, zenleDor.shortDescription, zenleDor.imageUrl)
                .also { it.isSelected = selectedRuleIds.contains(zenleDor.id) }
    }

    override fun setLoading(loading: Boolean) {
        actionEnabled.set(loading)
    }

    /**
     * Offers 101 rows, one per whole percent from 0 to 100, so each row's index equals its
     * percentage. Each row shows the percentage, the full income and that share of it floored to a
     * dollar. percent is treated as a fraction: 0.25 preselects row 25.
     */
    override fun showPercentPicker(goalId: GoalId, percent: Double, income: Cents) {
        val percentages = arrayListOf<String>()
        for (percentage in 0..100) {
            val fullAmount = income.formatDollarsOption(false)
            val allocation = percentage.fromPercent()
            // here we round to dollars
            val amountAllocated = Cents((income.value() * allocation).toLong()).floorToNearestDollar().formatDollarsOption(false)
            percentages.add(getString(R.string.pay_allocation_percent_picker_text, percentage, fullAmount, amountAllocated))
        }
        // Replaces any open dialog subscription, including one from a rules dialog.
        disposable?.dispose()
        disposable = Dialogs.showTitledSingleChoice(this,
                getString(R.string.pay_allocation_percent_picker_title, income.formatDollarsOption(false)),
                (percent * 100).toInt(),
                percentages).subscribe {
            onPercentagePicked(this, goalId, it)
        }
    }

    /**
     * The picked row index is the whole percent; fromPercent converts it before it reaches the
     * presenter.
     */
    private fun onPercentagePicked(activity: AllaRelYourGoalsActivity, goalId: GoalId, it: Int) {
        activity.presenter.onPercentageChanged(goalId, it.fromPercent())
    }

    /**
     * Starts the success screen with the main screen's intent as the destination that follows it.
     */
    override fun openSuccessScreen() {
        val nextActivity = MainActivity.createIntent(this)
        startActivity(SuccessActivity.createIntent(this, AccountMilestone.PAY_ALLOCATION_SUCCESS, nextActivity))
    }

    /**
     * Forwards the presenter's results unchanged to the confirm-transfers screen.
     */
    override fun openConfirmTransfers(confirmations: ArrayList<AllaRelPreviewOutcome>,
                                      transferRequests: ArrayList<TransferMoneyRequest>,
                                      preview: ArrayList<GoalDistribution>?,
                                      removedGoalZenleDorIdMap: HashMap<GoalId, Set<Long>>) {
        startActivity(AllaRelConfirmTransfersActivity.createIntent(this, confirmations,
                transferRequests, preview, removedGoalZenleDorIdMap))
    }
}
