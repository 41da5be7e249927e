/*
 * Shows the account settings screen as one swipe-to-refresh list. The list is a fixed title row
 * followed by three observable sections: own accounts and investment goals, linked banks, and the
 * funding account. onCreate injects the repositories, builds the presenter with this activity as
 * its view, and merges the sections into the adapter once. After that, the presenter pushes data
 * through showFilter, which rebuilds each section's items, and drives the spinner through
 * setRefreshing. Rows only start other activities; swipes go back to the presenter through
 * onRefresh.
 */
package com.torrevik.activities.settings.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.components.ListHead0100aCoordinator
import app.components.ListHead0101aCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.MergedObservableList
import app.databinding.RecyclerRefreshBinding2
import app.goals4.BrokenBankConnectionHandler
import app.goals4.DateFormatter
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.goals4.PlaidSupport
import app.image2.ImageSource
import app.investing.GoalsOverviewView
import app.investing.InvestingRefreshView
import app.investments.InvestmentsFactory
import app.list.ItemActions
import app.list.ListViewModel
import app.listitems.H2ViewModel
import app.listitems.ListAction0100aViewModel
import app.listitems.ListItemFigure0100aViewModel
import app.listitems.ListItemFigure0200aViewModel
import app.soltevio.model.BindableListItem
import app.user.usecases.UserUseCaseFactory
import app.wallet.FullscreenZeroStateViewModel
import activitybase.BaseActivity
import banks.BanksFactory
import accounts.factory.AccountUseCaseFactory
import membership3.MembershipUseCaseFactory
import presenters.settings.accounts.AccountSettingsPresenter
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.accounts.views.FundingSourceActivity
import com.torrevik.banks.details.BankDetailsActivity
import com.torrevik.data.models.BankConnection
import com.torrevik.design.qdl2.components.ListHead0100aComponent
import com.torrevik.design.qdl2.components.ListHead0101aComponent
import com.torrevik.membership.productselector.views.ProductSelectorActivity
import com.torrevik.onboarding.views.OnboardingActivity
import com.torrevik.signup.views.PhoneNumberActivity
import javax.inject.Inject
import ui.list.addComponent

class AccountSettingsActivity: BaseActivity(),
        ItemActions, ListViewModel, SwipeRefreshLayout.OnRefreshListener, GoalsOverviewView {

    /**
     * Returns a plain intent with no flags, unlike createSelfIntent, which adds clear-top for
     * returning here from other screens.
     */
    companion object {
        fun createIntent(context: Context)
                = Intent(context, AccountSettingsActivity::class.java)
    }

    /**
     * These injected repositories are filled by the inject call in onCreate and are passed to the
     * presenter right after, so none may be read earlier.
     */
    @Inject
    lateinit var bankRepository: BanksFactory
    @Inject
    lateinit var userRepository: UserUseCaseFactory
    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory
    /**
     * Assigned only in onCreate. The zero-state retry listener, onRefresh and onDestroy all go
     * through it, so any of them running before onCreate would throw on the uninitialised
     * lateinit. Because it is typed as InvestingRefreshView, only that interface's methods are
     * reachable here.
     */
    private lateinit var presenter: InvestingRefreshView
    @Inject
    lateinit var investmentRepository: InvestmentsFactory
    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    /**
     * Receives the merged list once in onCreate and is handed to the binding through getAdapter.
     */
    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())
    /**
     * Read by the binding through getRefreshing and written by the presenter through
     * setRefreshing.
     */
    private val refreshing = ObservableBoolean(false)
    /**
     * Each section gets a whole new list on every showFilter call that reaches it. Their order on
     * screen is fixed by the merge in onCreate.
     */
    private val topSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val linkedBanksSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val fundingSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, starting this intent while the screen is already in the task
     * clears the activities above it instead of stacking a second instance. It serves as the
     * forward target for the phone number and funding source screens.
     */
    private fun createSelfIntent() = Intent(this,
            AccountSettingsActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * An ERROR status always gives the error text with the error subtitle style, whatever
     * lastSuccessfulUpdate holds. Any other status gives the last-updated text in the default
     * style, with "-" when no successful update is recorded.
     */
    private fun getBankSubtitle(bankConnection: BankConnection): Pair<String, Int> {
        val (message, style) =
                if (bankConnection.status == BankConnection.Status.ERROR) {
                    getString(R.string.error_connection_issue) to
                            R.style.DefaultListItemNnnnA_ErrorSubtitle
                } else {
                    val status = bankConnection.lastSuccessfulUpdate?.let {
                        DateFormatter.relativeTime(this, it)
                    } ?: "-"
                    // String.format puts the relative time, or "-", into the placeholder of the
                    // last_updated string.
                    getString(R.string.last_updated).format(status) to
                            R.style.DefaultListItemNnnnA
                }
        return message to style
    }

    /**
     * The add-bank row calls this. When Plaid is not required, the click does nothing.
     */
    private fun openPlaidIfRequired() {
        PlaidSupport.isPlaidRequired(this).let { plaid ->
            if (plaid) {
                BrokenBankConnectionHandler.openPlaid(this, Intent(this,
                        AccountSettingsActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
            }
        }
    }

    override fun getRefreshing() = refreshing

    override fun showLoading() {
        // The presenter's loading callbacks start other screens here rather than toggling a
        // loading state.
        startActivity(OnboardingActivity.createIntent(this))
    }

    override fun hideLoading() {
        // The forward intent is the clear-top self intent, so the phone number flow can come back
        // to this screen.
        startActivity(PhoneNumberActivity.createIntent(this, forwardIntent = createSelfIntent()))
    }

    override fun showFilter(data: AccountSettingsPresenter.ViewData) {
        val customer = data.customerInfo
        val torrevikAccount = data.fundingAccount
        val savingsAccount = data.savingsAccount
        val holdingAccount = data.holdingAccount
        val checkingsAccount = data.checkingAccount
        val bankViewData = data.linkedBanks
        val investmentAccounts = data.investmentAccounts

        val topItems = mutableListOf<BindableListItem>()
        val bankIems = mutableListOf<BindableListItem>()
        val fundingItems = mutableListOf<BindableListItem>()

        // With no customer info, all three sections keep whatever items they showed before.
        if (customer == null) { return }

        // With no funding account on the customer, only the top section changes, to a single
        // zero-state item whose button asks the presenter for a retry prompt. The bank and funding
        // sections keep their previous items.
        if (customer.accounts?.fundingAccount == null) {
            topSection.items = listOf(FullscreenZeroStateViewModel(
                    title = getString(R.string.general_zero_state_title),
                    subtitle = getString(R.string.general_zero_state_subtitle),
                    buttonText = getString(R.string.general_zero_state_button),
                    listener = { presenter.showRetryPrompt() }))
            return
        }

        // Checking, savings and holding each add one row only when present, always in that order,
        // followed by the investment goals. Checking and savings pass their accountName to the
        // details screen.
        checkingsAccount?.apply {
            topItems += ListItemFigure0100aViewModel(
                    image = ImageSource.UrlImage(displayImageUrl),
                    title = getString(R.string.checking_list_item_default_title),
                    clickListener = View.OnClickListener {
                        startActivity(AccountSettingDetailsActivity.createAccountIntent(
                                this@AccountSettingsActivity,
                                id,
                                accountName))
                    },
                    id = id.value)
        }
        savingsAccount?.apply {
            topItems += ListItemFigure0100aViewModel(
                    image = ImageSource.UrlImage(displayImageUrl),
                    title = getString(R.string.savings_list_item_default_title),
                    clickListener = View.OnClickListener {
                        startActivity(AccountSettingDetailsActivity.createAccountIntent(
                                this@AccountSettingsActivity,
                                id,
                                accountName))
                    },
                    id = id.value)
        }
        holdingAccount?.apply {
            topItems += ListItemFigure0100aViewModel(
                    image = ImageSource.UrlPlaceholderImage(
                            displayImageUrl,
                            R.drawable.ic_bank_placeholder),
                    title =  getString(R.string.holding_list_item_default_title),
                    clickListener = View.OnClickListener {
                        // The holding row passes its fixed default title to the details screen,
                        // not the account's name.
                        startActivity(AccountSettingDetailsActivity.createAccountIntent(
                                this@AccountSettingsActivity,
                                id,
                                getString(R.string.holding_list_item_default_title)))
                    },
                    id = id.value)
        }
        investmentAccounts.forEach { investmentGoal ->
            val title = getString(R.string.account_settings_invest_title, investmentGoal.name)
            topItems += ListItemFigure0100aViewModel(
                    image = ImageSource.UrlPlaceholderImage(
                            investmentGoal.displayImageUrl,
                            R.drawable.ic_bank_placeholder),
                    title = title,
                    clickListener = View.OnClickListener {
                        startActivity(AccountSettingDetailsActivity.createInvestmentGoalIntent(
                                this@AccountSettingsActivity, investmentGoal, title))
                    },
                    id = investmentGoal.id.value)
        }

        // The header goes in at index 0 only when some row exists, so an empty top section shows
        // nothing at all.
        if (topItems.isNotEmpty()) {
            ListHead0100aCoordinator(
                    title = SpannableString(getString(R.string.section_torrevik))
            ).let { coordinator ->
                topItems.add(0,ListHead0100aComponent(this, coordinator).createViewModel())
            }
        }
        topSection.items = topItems

        // Each bank row takes its subtitle text and style from getBankSubtitle and opens bank
        // details by the connection id.
        bankViewData.forEach { connection ->
            getBankSubtitle(connection).let { (subtitle, style) ->
                bankIems += ListItemFigure0200aViewModel(
                        image = ImageSource.UrlPlaceholderImage(
                                connection.bank.imageUrl,
                                R.drawable.ic_bank_placeholder),
                        title = connection.bank.name,
                        subtitle = subtitle,
                        styleRes = style,
                        clickListener = View.OnClickListener {
                            startActivity(BankDetailsActivity.createIntent(this,
                                    connection.id, connection.bank.name))
                        },
                        id = connection.id)
            }

        }
        // The header is added only when there are banks, but the add-bank action is always
        // appended. So zero banks leave a one-item section, and two banks give header, two rows
        // and action, which is four items.
        if (bankIems.isNotEmpty()) {
            ListHead0100aCoordinator(
                    title = SpannableString(getString(R.string.section_linked_banks))
            ).let { coordinator ->
                bankIems.add(0,ListHead0100aComponent(this, coordinator).createViewModel())
            }
        }

        bankIems += ListAction0100aViewModel(
                image = ImageSource.ResImage(R.drawable.ic_add_circle),
                title = getString(R.string.bank_zero_state_button),
                clickListener = View.OnClickListener {
                    openPlaidIfRequired()
                }
        )
        linkedBanksSection.items = bankIems

        // This section reads data.fundingAccount, not the customer's funding account checked
        // above. When it is null, the section becomes empty.
        if (torrevikAccount != null) {
            val sectionHead = ListHead0101aCoordinator(
                    title = SpannableString(getString(R.string.section_funding_account)),
                    rightTitle = SpannableString(getString(R.string.section_funding_account_change)),
                    clickListener = View.OnClickListener {
                        // The change link opens the funding source screen with the clear-top self
                        // intent as its way back.
                        startActivity(FundingSourceActivity.createIntent(
                                this,
                                createSelfIntent()))
                    }
            )
            fundingItems.addComponent(ListHead0101aComponent(this, sectionHead))

            fundingItems += ListItemFigure0100aViewModel(
                    image = ImageSource.UrlPlaceholderImage(
                            torrevikAccount.displayImageUrl,
                            R.drawable.ic_bank_placeholder),
                    title = torrevikAccount.accountName,
                    clickListener = View.OnClickListener {
                        startActivity(AccountSettingDetailsActivity.createAccountIntent(
                                this@AccountSettingsActivity,
                                torrevikAccount.id,
                                torrevikAccount.accountName))
                    },
                    id = torrevikAccount.id.value)
        }
        fundingSection.items = fundingItems
    }

    override fun showSetupPrompt() {
        // Opens the product selector for the presenter's setup prompt.
        startActivity(ProductSelectorActivity.createIntent(this))
    }

    override fun getAdapter() = adapter

    /**
     * The presenter calls this to show or hide the spinner bound to refreshing.
     */
    override fun setRefreshing(isRefreshing: Boolean) = refreshing.set(isRefreshing)

    /**
     * The order matters. Injection must run before the presenter is built from the repositories,
     * and the presenter must exist before any refresh or retry reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        // Logged only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) tracking.logAccountSettingsViewed()
        val binding = DataBindingUtil.setContentView<RecyclerRefreshBinding2>(this,
                R.layout.activity_toolbar_refresh_recycler_mvp)
        // The binding pulls the adapter and the refresh state and listener from this activity.
        binding.setAdapterSource(this)
        binding.setRefreshSource(this)
        val title = getString(R.string.account_settings_title)
        setupCollapsingToolbar(title, binding.toolbar.toolbar, binding.recyclerView, true)

        presenter = AccountSettingsPresenter(
                this,
                investmentRepository,
                customerRepository,
                accountRepository,
                bankRepository,
                userRepository,
                membershipRepository)

        // The title row comes first, then the top, linked banks and funding sections, so later
        // showFilter updates appear in place without touching the adapter again.
        val list = MergedObservableList<BindableListItem>()
                .addItem(H2ViewModel(getString(R.string.account_settings_title)))
                .addObservableList(topSection)
                .addObservableList(linkedBanksSection)
                .addObservableList(fundingSection)

        adapter.setItems(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter detaches this view after the activity's own teardown.
        presenter.detachView()
    }

    /**
     * Swipe gestures are forwarded to the presenter, which reports progress back through
     * setRefreshing.
     */
    override fun onRefresh() = presenter.onRefresh()

    /**
     * Returns this activity so the bound swipe layout calls its onRefresh.
     */
    override fun getOnRefreshListener() = this
}
