/*
 * Shows the confirmation screen for a set of prepared transfers. onCreate injects the use-case
 * factories, reads the transfer requests, preview outcomes, optional goal distributions and
 * removed-goal map from the extras that createIntent writes, and hands them all to an
 * AllaRelPresenter. The activity then acts as that presenter's view. showOutcomes turns the
 * previews into one flat list of bindable rows in the adapter, and setLoading drives the button's
 * enabled flag. showConfirmDialog returns the dialog's Observable answer. The button label and
 * enabled flag are observable holders exposed to data binding through getButtonModel and
 * getEnabled, and a button press goes to presenter.confirmTransfers.
 */
package com.torrevik.allarel.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import activitybase.BaseActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.account.provider.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.common.rxutils.formatDollarsOption
import app.customer.CustomerUseCases
import app.databinding.FundingOptionsBinding
import app.di.factories.InvestmentUseCaseFactory
import app.di.providers.SavingsGoalUseCaseFactory
import app.dialog.Dialogs
import app.list.FundingOption
import app.list.ListViewModel
import app.belrilio.BelriLioFactory
import app.model.AccountMilestone
import app.allarel.AllaRelBalanceViewModel
import app.allarel.AllaRelContract
import app.allarel.AllaRelView
import app.savings.data.ZenleDorUseCaseFactory
import app.soltevio.model.BindableListItem
import app.transfer.AllaRelPresenter
import app.viewmodel.DividerLineViewModel
import app.viewmodel.TitleSubtitleViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalDistribution
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.AllaRelPreviewOutcome
import com.torrevik.data.models.base.Goal
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import io.reactivex.Observable
import javax.inject.Inject

class AllaRelConfirmTransfersActivity : BaseActivity(), AllaRelView, ListViewModel, FundingOption {
    /**
     * The single adapter returned by getAdapter; showOutcomes replaces its whole item list on each
     * call instead of appending.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())
    override fun getAdapter(): ItemAdapter<BindableListItem> = adapter

    /**
     * Holds the button label; onCreate fills it and the binding reads it through getButtonModel.
     */
    private val stateHolder = app.databinding.ObservableString()
    override fun getButtonModel(): app.databinding.ObservableString = stateHolder

    /**
     * Backs getEnabled, so whatever value setLoading receives becomes the button's enabled state.
     */
    private val loadingState = ObservableBoolean()
    override fun getEnabled(): ObservableBoolean = loadingState
    private lateinit var presenter: AllaRelContract

    @Inject
    lateinit var allaRelRepository: BelriLioFactory

    @Inject
    lateinit var investmentRepository: InvestmentUseCaseFactory

    @Inject
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var bellaTiaRepository: ZenleDorUseCaseFactory

    /**
     * Wraps the text in a span that covers all of it, from 0 to text.length. The colour argument
     * is a resource id, resolved against this activity. SPAN_EXCLUSIVE_EXCLUSIVE leaves text
     * inserted at either edge uncoloured.
     */
    private fun colorizeText(text: String, textColor: Int): SpannableString =
        SpannableString(text).apply {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this@AllaRelConfirmTransfersActivity, textColor))
            setSpan(colorSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    /**
     * Builds rows in a fixed order: header, subheader, then the first account block (funding-delay
     * note, balance row, divider), then the second account block (balance row, divider), then one
     * balance row per goal. Either account block is skipped when its pair is null. With two
     * accounts and no goals, the list ends on the second account's divider.
     */
    override fun showOutcomes(
        goalOutcomes: List<Pair<out Goal, AllaRelPreviewOutcome>>,
        firstAccountOutcome: Pair<Account, AllaRelPreviewOutcome>?,
        secondAccountOutcome: Pair<Account, AllaRelPreviewOutcome>?
    ) {
        val list: MutableList<BindableListItem> = mutableListOf()

        val headerViewModel = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitleStyle(R.style.QPrimaryHeaderText)
            .setTitleColor(R.color.secondary_text_light)
            .setTitle(R.string.pay_allocation_confirm_transfers_header)
            .setStartMargin(R.dimen.default_margin_enormous)
            .setEndMargin(R.dimen.default_margin_mini_mini)
            .build()

        list.add(headerViewModel)

        // The subheader's end margin depends on whether the funding-delay row comes directly after
        // it. If it does, the margin is 0; if not, the subheader sits above the second account or
        // the goals and gets the enormous margin.
        val endMargin = if (firstAccountOutcome !== null)
            0
        else R.dimen.default_margin_enormous

        val subheaderViewModel = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitleStyle(R.style.QPrimaryHeaderText)
            .setTitle(R.string.pay_allocation_confirm_transfers_subheader)
            .setStartMargin(0)
            .setEndMargin(endMargin)
            .build()

        list.add(subheaderViewModel)

        // Only the first account gets the funding-delay line, which names that account through the
        // string's format argument.
        firstAccountOutcome?.let {
            val fundingDelay = TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(getString(R.string.pay_allocation_confirm_transfers_funding_delay, it.first.accountName))
                .setTitleStyle(R.style.QAllaRelFundingDelay)
                .setTitleColor(R.color.secondary_text)
                .setStartMargin(R.dimen.default_margin_small)
                .setEndMargin(R.dimen.default_margin_huge)
                .build()

            list.add(fundingDelay)

            val fundingAmountViewModel = AllaRelBalanceViewModel(
                title = it.first.accountName,
                description = colorizeText(it.second.text, R.color.secondary_text),
                amount = it.second.balance,
                imageUrl = it.first.displayImageUrl,
            )

            list.add(fundingAmountViewModel)
            list.add(DividerLineViewModel())
        }

        secondAccountOutcome?.let {
            val fundingAmountViewModel = AllaRelBalanceViewModel(
                title = it.first.accountName,
                description = colorizeText(it.second.text, R.color.secondary_text),
                amount = it.second.balance,
                imageUrl = it.first.displayImageUrl,
            )

            list.add(fundingAmountViewModel)
            list.add(DividerLineViewModel())
        }

        // For three goals, dividers are added after indexes 0 and 1 only, because index 2 equals
        // size minus 1. With an empty goal list, no goal rows or dividers are added.
        goalOutcomes.forEachIndexed { index, (goal, outcome) ->
            val amountViewModel = AllaRelBalanceViewModel(
                title = goal.displayTitle,
                description = colorizeText(outcome.text, R.color.secondary_text),
                amount = outcome.balance,
                imageUrl = goal.displayImageUrl,
            )
            list.add(amountViewModel)
            // No divider after the last goal
            if (index != goalOutcomes.size - 1) {
                list.add(DividerLineViewModel())
            }
        }

        // setItems runs after the whole list is built, so the adapter is updated once per call.
        adapter.setItems(list)
    }

    override fun setLoading(hasLoaded: Boolean) {
        loadingState.set(hasLoaded)
    }

    /**
     * Produces one message line per account, joined with newlines. The plural form is picked by
     * the number of accounts. Each line's amount is the sum of that account's allocations, folded
     * from Cents.zero, so allocations of 1000 and 550 give 1550 and an empty list gives zero.
     */
    override fun showConfirmDialog(
        accountsAmounts: List<Pair<String, List<Cents>>>
    ): Observable<Boolean> = Dialogs.ConfirmDialogBuilder(this)
                .setIcon(R.drawable.ic_internal_transfer_deposit)
                .setTitleRes(R.string.pay_allocation_confirm_transfers_dialog_title)
                .setMessage(
                    resources.getQuantityString(
                        R.plurals.pay_allocation_confirm_transfers_dialog_content,
                        accountsAmounts.size,
                        accountsAmounts.map { (accountName, allocations) ->
                            val amount = allocations
                                .fold(Cents.zero) { total, next ->
                                    total.add(next)
                                }
                            getString(
                                R.string.pay_allocation_confirm_transfers_dialog_content_line,
                                amount.formatDollarsOption(true),
                                accountName
                            )
                        }.joinToString("\n")
                    )
                )
        .setNegativeButton(R.string.cancel)
        .setPositiveButton(R.string.button_continue)
        .show

    /**
     * The button's only action; the presenter decides what confirming involves.
     */
    override fun onButtonPressed() {
        presenter.confirmTransfers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before the presenter is built further down, because that
        // constructor reads every lateinit factory field.
        QApplication.applicationComponent.inject(this)

        // A non-null bundle means the activity is being recreated, so the event is logged only on
        // the first creation.
        if (savedInstanceState == null) {
            tracking.logPaydayConfirmNewBalances()
        }

        val binding: FundingOptionsBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_recycler_button_mvp)
        // The activity serves as both the selected-option and the header view model; the layout
        // reaches the adapter, label and enabled flag through these interfaces.
        binding.setSelectedOptionViewModel(this)
        binding.setHeaderViewModel(this)

        val toolbar: Toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        // getButtonModel exposes this holder, so the button shows this label.
        stateHolder.set(
            getString(
                R.string.pay_allocation_confirm_transfers_button,
            )
        )

        // The previews and requests are required and throw IllegalArgumentException when absent.
        // The goal distributions may be null, since createIntent adds them only when it is given
        // some.
        val transferRequests = intent.getParcelableArrayListExtra<TransferMoneyRequest>(EXTRA_FIELD_TRANSFER_REQUESTS)
            ?: throw IllegalArgumentException("Required value was null.")
        val previewOutcomes = intent.getParcelableArrayListExtra<AllaRelPreviewOutcome>(EXTRA_FIELD_PREVIEW_OUTCOMES)
            ?: throw IllegalArgumentException("Required value was null.")
        val goalDistributions = intent.getParcelableArrayListExtra<GoalDistribution>(EXTRA_FIELD_GOAL_DISTRIBUTIONS)
        // The removed-goal map is read back as a Serializable and cast; createIntent always writes
        // it under the same key.
        val removedGoalZenleDorIdMap = intent.getSerializableExtra(EXTRA_FIELD_REMOVED_GOAL_SAVINGS_RULESS) as HashMap<GoalId, Set<Long>>

        presenter = AllaRelPresenter(
            this,
            allaRelRepository,
            investmentRepository,
            savingsGoalsRepository,
            customerRepository,
            accountRepository,
            bellaTiaRepository,
            previewOutcomes,
            transferRequests,
            goalDistributions,
            removedGoalZenleDorIdMap,
        )
    }

    /**
     * Asks the presenter to cancel its transfer work on every destruction, including recreation
     * after a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.cancelTransfers()
    }

    /**
     * These keys are shared by createIntent, which writes the extras, and onCreate, which reads
     * them; changing one side alone breaks the other.
     */
    companion object {
        private const val EXTRA_FIELD_PREVIEW_OUTCOMES = "com.torrevik.PreviewOutcomes"
        private const val EXTRA_FIELD_TRANSFER_REQUESTS = "com.torrevik.TransferRequests"
        private const val EXTRA_FIELD_GOAL_DISTRIBUTIONS = "com.torrevik.GoalDistributions"
        private const val EXTRA_FIELD_REMOVED_GOAL_SAVINGS_RULESS = "com.torrevik.GoalIdZenleDorIdMap"

        /**
         * Builds the only intent shape onCreate accepts. The outcomes, requests and removed-goal
         * map are always written, while the goal distributions are written only when non-null.
         */
        fun createIntent(
            context: Context,
            outcomes: ArrayList<AllaRelPreviewOutcome>,
            transferRequests: ArrayList<TransferMoneyRequest>,
            goalDistributions: ArrayList<GoalDistribution>?,
            removedGoalZenleDorIdMap: HashMap<GoalId, Set<Long>>
        ): Intent =
            Intent(context, AllaRelConfirmTransfersActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_FIELD_PREVIEW_OUTCOMES, outcomes)
                putParcelableArrayListExtra(EXTRA_FIELD_TRANSFER_REQUESTS, transferRequests)
                putExtra(EXTRA_FIELD_REMOVED_GOAL_SAVINGS_RULESS, removedGoalZenleDorIdMap)
                if (goalDistributions != null) {
                    putParcelableArrayListExtra(EXTRA_FIELD_GOAL_DISTRIBUTIONS, goalDistributions)
                }
            }
    }

    /**
     * Opens the success screen with the main screen as its forward intent; this activity does not
     * call finish here.
     */
    override fun openSuccessScreen() {
        val mainIntent = MainActivity.createIntent(this)
        startActivity(
            SuccessActivity.createIntent(
                context = this,
                successType = AccountMilestone.PAY_ALLOCATION_SUCCESS,
                forwardIntent = mainIntent
            )
        )
    }
}
