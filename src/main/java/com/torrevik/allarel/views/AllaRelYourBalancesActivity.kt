/*
 * Shows a screen that lists the user's funding account, spending account and goals, each with its
 * balance and an optional coloured deposit note, and leads on to the expenses screen. onCreate
 * needs an incomes list in the intent extras and builds a GoalsAllocationPresenter with it and the
 * four repositories. That presenter calls back through showBalances, setLoading and
 * openYourExpenses. The button press is handed to the presenter. The private builders turn incomes
 * and upcoming deposits into SpannableStrings whose text up to the first "deposit" is tinted.
 */
package com.torrevik.allarel.views

import activitybase.BaseActivity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.account.provider.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.common.rxutils.formatDollarsOption
import app.customer.CustomerUseCases
import app.databinding.FundingOptionsBinding
import app.databinding.ObservableString
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.list.FundingOption
import app.list.ListViewModel
import app.allarel.AllaRelBalanceViewModel
import app.allocation.BudgetPresenter
import app.allocation.BudgetView
import app.soltevio.model.BindableListItem
import app.transfer.GoalsAllocationPresenter
import app.viewmodel.DividerLineViewModel
import app.viewmodel.TitleSubtitleViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.WrappedIncome
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.base.Goal
import org.joda.time.Days
import org.joda.time.LocalDate
import java.util.regex.Pattern

class AllaRelYourBalancesActivity :
    BaseActivity(),
    BudgetView,
    ListViewModel,
    FundingOption {

    companion object {}

    lateinit var customerRepository: CustomerUseCases
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    lateinit var investmentRepository: InvestmentUseCaseFactory
    lateinit var accountRepository: AccountUseCaseFactory
    /**
     * One adapter lives for the whole activity; showBalances replaces its items rather than
     * creating a new adapter.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())
    override fun getAdapter(): ItemAdapter<BindableListItem> = adapter
    private val buttonState = ObservableString()
    override fun getButtonModel(): ObservableString = buttonState
    /**
     * Written only by setLoading and handed to the binding through getEnabled, so the loading flag
     * and the enabled state read the same value.
     */
    private val progressVisible = ObservableBoolean()
    override fun getEnabled(): ObservableBoolean = progressVisible

    // region Presenter
    private lateinit var presenter: BudgetPresenter
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is built below, because reading any of the lateinit
        // repositories before they are set throws UninitializedPropertyAccessException.
        QApplication.applicationComponent.inject(this)

        // The bundle is null only on first creation, so a recreated activity does not log the view
        // event again.
        if (savedInstanceState == null) {
            tracking.logPaydayCurrentBalancesViewed()
        }
        val binding = DataBindingUtil.setContentView<FundingOptionsBinding>(this, R.layout.activity_recycler_button_mvp)
        // The activity itself is bound as both binding variables.
        binding.setSelectedOptionViewModel(this)
        binding.setHeaderViewModel(this)

        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        buttonState.set(getString(R.string.got_it))

        // requireNotNull throws IllegalArgumentException if the extra is absent, so callers must
        // always supply the incomes list.
        val incomes = requireNotNull(
            intent.getParcelableArrayListExtra<WrappedIncome>("com.torrevik.AllaRel.Incomes")
        )

        presenter = GoalsAllocationPresenter(
            this,
            customerRepository,
            accountRepository,
            savingsGoalsRepository,
            investmentRepository,
            incomes
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs on every destroy, including recreation.
        presenter.detachView()
    }
    // endregion

    // region Internal functions
    private fun formatTransferDate(date: LocalDate): String {
        // Compares against the device's current date. For a date three days back this gives the
        // pay_allocation_transfer_date text with days = 3.
        val today = LocalDate.now()
        return when {
            today == date -> getString(R.string.transaction_date_today)
            today.minusDays(1) == date -> getString(R.string.transaction_date_yesterday)
            else -> {
                val days = Days.daysBetween(date, today).getDays()
                getString(R.string.pay_allocation_transfer_date, days)
            }
        }
    }

    private fun buildGoalDescription(goal: Goal): SpannableString {
        // The when is exhaustive over the two GoalId kinds. Each branch casts the goal to the
        // matching model, which throws ClassCastException if the id and the goal type disagree.
        return when (goal.goalId) {
            is GoalId.SavingsGoalId -> {
                goal as SavingsGoal
                if (goal.getUpcomingDeposits().isGreaterThanZero()) {
                    buildDepositDescription(goal.getUpcomingDeposits())
                } else {
                    SpannableString("")
                }
            }
            is GoalId.InvestmentGoalId -> {
                goal as InvestmentGoal
                // Comparing with true sends a null upcoming or null deposits to the empty branch,
                // and the !! below relies on that check.
                if (goal.upcoming?.deposits?.isGreaterThanZero() == true) {
                    buildDepositDescription(goal.upcoming!!.deposits)
                } else {
                    SpannableString("")
                }
            }
        }
    }

    private fun buildSpendingDescription(
        account: Account,
        incomes: ArrayList<WrappedIncome>
    ) = run {
        // Only the first income whose account id matches is used. An income with a positive amount
        // takes precedence over the account's upcomingDeposits.
        val amount = incomes.find { it.account.accountId == account.id }?.income?.amount
        when {
            amount != null && amount.isGreaterThanZero() -> {
                buildFundingDescription(account.id, incomes)
            }
            // If neither source is positive, the spending row gets an empty description.
            account.upcomingDeposits != null && account.upcomingDeposits!!.isGreaterThanZero() -> {
                buildDepositDescription(account.upcomingDeposits!!)
            }
            else -> {
                SpannableString("")
            }
        }
    }

    private fun buildFundingDescription(
        accountId: Id.AccountId,
        incomes: ArrayList<WrappedIncome>
    ): SpannableString {
        // Returns an empty span when no income matches or its amount is null. A non-null amount
        // requires a non-null date, since the date is unwrapped with !!.
        val income = incomes.find { it.account.accountId == accountId }?.income
        val date = income?.date
        val amount = income?.amount

        return if (amount == null) {
            SpannableString("")
        } else {
            val amountString = formatDollarsOption(amount, false)
            val regex = "deposit"
            val text = getString(R.string.pay_allocation_account_deposit_description, amountString, formatTransferDate(date!!))
            // The span runs from index 0 to the end of the first "deposit" match. For a text like
            // "$20 deposit today" that covers indices 0 to 11, tinting "$20 deposit".
            val matcher = Pattern.compile(regex).matcher(text)
            if (matcher.find()) {
                SpannableString(text).also { spannableString ->
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(this, R.color.torrevik_seafoam)),
                        0,
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                // Reached when the formatted resource text contains no "deposit", so every
                // translation of this string must include that word.
                throw IllegalStateException("Check failed.")
            }
        }
    }

    /**
     * Same tinting rule as buildFundingDescription, but with the goal deposit string and no date.
     */
    private fun buildDepositDescription(amount: Cents): SpannableString {
        val amountString = formatDollarsOption(amount, false)
        val regex = "deposit"
        val text = getString(R.string.pay_allocation_goal_deposit_description, amountString)
        val matcher = Pattern.compile(regex).matcher(text)
        if (matcher.find()) {
            return SpannableString(text).also { spannableString ->
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.torrevik_seafoam)),
                    0,
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Reached when the goal deposit text lacks "deposit", the same rule as the funding
            // variant.
            throw IllegalStateException("Check failed.")
        }
    }
    // endregion

    // region AllaRelBalancesView
    override fun showBalances(
        fundingAccount: Account,
        spendingAccount: Account,
        goals: List<Goal>,
        incomes: ArrayList<WrappedIncome>
    ) {
        // Item order is two headers, then the funding row, a divider, the spending row, a divider,
        // then one row per goal.
        val items = ArrayList<BindableListItem>().apply {
            val headerItem = TitleSubtitleViewModel.TitleSubtitleBuilder(this@AllaRelYourBalancesActivity)
                .setTitleStyle(R.style.QPrimaryHeaderText)
                .setTitleColor(R.color.secondary_text_light)
                .setTitle(R.string.pay_allocation_your_balances_header)
                .setStartMargin(R.dimen.default_margin_enormous)
                .setEndMargin(R.dimen.default_margin_mini_mini)
                .build()
            add(headerItem)

            val fundViewModel = TitleSubtitleViewModel
                .TitleSubtitleBuilder(this@AllaRelYourBalancesActivity)
                .setTitleStyle(R.style.QPrimaryHeaderText)
                .setTitle(R.string.pay_allocation_your_balances_subheader)
                .setStartMargin(0)
                .setEndMargin(R.dimen.default_margin_enormous)
                .build()
            add(fundViewModel)

            // The funding row always uses the income-based description, even where
            // buildSpendingDescription would fall back to upcoming deposits. A missing available
            // balance is shown as Cents.zero.
            val fundingViewModel = AllaRelBalanceViewModel(
                fundingAccount.accountName,
                buildFundingDescription(fundingAccount.id, incomes),
                fundingAccount.availableBalance ?: Cents.zero,
                fundingAccount.displayImageUrl
            )
            add(fundingViewModel)
            add(DividerLineViewModel())

            val spendingViewModel = AllaRelBalanceViewModel(
                spendingAccount.accountName,
                buildSpendingDescription(spendingAccount, incomes),
                spendingAccount.availableBalance ?: Cents.zero,
                spendingAccount.displayImageUrl
            )
            add(spendingViewModel)
            add(DividerLineViewModel())

            // Dividers go between goals only. With 3 goals they follow indices 0 and 1, and with
            // no goals the list ends with the divider after the spending row.
            goals.forEachIndexed { index, goal ->
                add(
                    AllaRelBalanceViewModel(
                        goal.displayTitle,
                        buildGoalDescription(goal),
                        goal.savedAmount,
                        goal.displayImageUrl
                    )
                )
                if (index != goals.size - 1) {
                    add(DividerLineViewModel())
                }
            }
        }
        // Replaces the whole list on each call, so repeated calls from the presenter do not
        // accumulate rows.
        adapter.setItems(items)
    }

    override fun openYourExpenses(remaining: Cents?) {
        // remaining is passed through unchanged, null included.
        val activity = AllaRelYourExpensesActivity.createIntent(this, remaining)
        startActivity(activity)
    }

    override fun setLoading(loading: Boolean) {
        progressVisible.set(loading)
    }

    override fun onButtonPressed() {
        // The button goes on to the expenses screen with the incomes' total.
        presenter.onContinueClicked()
    }

    // endregion
}
