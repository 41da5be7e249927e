/*
 * Builds one scrolling overview screen from five observable diff lists: a grand-total summary, the
 * user's own goals and accounts, goals shared with a user group, the partner's shared bank
 * accounts, and a trailing goals section. onCreate injects the repository fields, merges the five
 * lists into the adapter in that fixed order, and builds an AllAccountsPresenter with this
 * activity as its view. The OverviewScreen methods are how content arrives: showOverview rebuilds
 * the first four lists from a single data holder, while hideProgress and showEmptyState only
 * replace goalsSection. Swipe-to-refresh is forwarded to the presenter, which is detached in
 * onDestroy.
 */
package com.torrevik.wallet.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.rxutils.formatDollars
import app.components.ListCellImageCoordinator
import app.components.ListCellImageSubValueCoordinator
import app.components.ListTitleValueCoordinator
import app.components.TitleSubCaptionCoordinator
import app.customer.provider.CustomerUseCaseFactory
import app.destinations.MelnoFenDetailsIntents
import app.destinations.UserGroupAccountTransactionsIntent
import app.databinding.ActivityRecyclerRefreshToolbarMvpBinding
import app.databinding.MergedObservableList
import app.goals.overview.DataHolder as OverviewData
import app.goals.overview.OverviewRefreshListener
import app.goals.overview.OverviewScreen
import app.goals4.AccountNavigator
import app.goals4.BrokenBankConnectionHandler
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.home.AllAccountsPresenter
import app.image2.ImageSource
import app.investments.InvestmentsFactory
import savingsgoals.factory.SavingsGoalUseCaseFactory
import app.soltevio.model.BindableListItem
import app.usergroup.UserGroupAccountUseCaseFactory
import app.usergroup.UserGroupUseCaseFactory
import app.app.LoadingItem
import app.wallet2.sum
import accounts.factory.AccountUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.api.bodies.responses.GoalsOverview
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.UserGroupAccount
import com.torrevik.design.qdl2.components.ListCellImageComponent
import com.torrevik.design.qdl2.components.ListCellImageSubValueComponent
import com.torrevik.design.qdl2.components.ListTitleValueComponent
import com.torrevik.design.qdl2.components.TitleSubCaptionComponent
import com.torrevik.summary.views.GoalsSummaryActivity
import com.torrevik.transactions.TransactionsActivity
import mitaria.MitaRiaUseCaseFactory
import app.list.ItemActions
import app.list.ListViewModel
import ui.coordinators.ImageShape
import ui.coordinators.SquircleImageCoordinator
import adapters.AdapterFactory
import adapters.ItemAdapter

class AllAccountsActivity : BaseActivity(), ListViewModel, ItemActions, SwipeRefreshLayout.OnRefreshListener,
    OverviewScreen {

    /**
     * Click handlers take the activity as an explicit parameter; the row listeners built in
     * showOverview pass `this`, so each handler starts its destination from the live activity.
     */
    companion object {
        fun createIntent(context: Context) = Intent(context, AllAccountsActivity::class.java)

        private fun onGoalRowClick(activity: AllAccountsActivity, goal: GoalsOverview, view: View) {
            activity.startActivity(GoalsSummaryActivity.createIntent(goal.id, activity))
        }

        /**
         * Opens the transaction list for an external account, resolving its account type from the
         * customer info held in the same data holder that built the row.
         */
        private fun onAccountRowClick(activity: AllAccountsActivity, account: Account, dataHolder: OverviewData, view: View) {
            activity.startActivity(
                TransactionsActivity.createIntent(
                    activity,
                    account.id,
                    AccountNavigator.getAccountType(account.id, dataHolder.customerInfo)
                )
            )
        }

        /**
         * Used by the checking row; it opens TransactionsActivity the same way as an external
         * account row.
         */
        private fun onAccountSummaryClick(activity: AllAccountsActivity, account: Account, dataHolder: OverviewData, view: View) {
            activity.startActivity(
                TransactionsActivity.createIntent(
                    activity,
                    account.id,
                    AccountNavigator.getAccountType(account.id, dataHolder.customerInfo)
                )
            )
        }

        private fun onAddBankClick(activity: AllAccountsActivity, view: View) {
            // The intent handed to openPlaid targets this screen with FLAG_ACTIVITY_CLEAR_TOP, so
            // if that intent is started while this activity is already in the task, the activities
            // above it are cleared.
            BrokenBankConnectionHandler.openPlaid(activity, Intent(activity, AllAccountsActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }

        private fun onSharedGoalClick(activity: AllAccountsActivity, goal: GoalsOverview, view: View) {
            activity.startActivity(GoalsSummaryActivity.createIntent(goal.id, activity))
        }

        private fun onSharedAccountClick(activity: AllAccountsActivity, account: UserGroupAccount, view: View) {
            // Shared accounts open through UserGroupAccountTransactionsIntent, which here takes
            // only the account id and no context.
            activity.startActivity(UserGroupAccountTransactionsIntent.createIntent(account.id))
        }

        private fun onUserGroupClick(activity: AllAccountsActivity, view: View) {
            activity.startActivity(MelnoFenDetailsIntents.createIntent())
        }
    }

    private val adapter: ItemAdapter<BindableListItem> = ItemAdapter(AdapterFactory.create())
    /**
     * Each section gets its own diff list so it can be replaced independently with setItems; their
     * on-screen order comes from the merge order in onCreate, not from the order declared here.
     */
    private val summarySection: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val accountsSection: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val togetherSection: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val sharedSection: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())
    private val goalsSection: ObservableDiffList<BindableListItem> = ObservableDiffList(DiffCallbacks.createDiffCallback())
    /**
     * Exposed to the binding through getRefreshing and written only by setRefreshing; onRefresh
     * never sets it.
     */
    private val refreshing: ObservableBoolean = ObservableBoolean(false)

    /**
     * These public lateinit fields are filled by the application component's inject call in
     * onCreate and must be set before the presenter is built there, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountRepository: AccountUseCaseFactory
    lateinit var customerRepository: CustomerUseCaseFactory
    lateinit var goalCollectionsRepository: MitaRiaUseCaseFactory
    lateinit var investmentRepository: InvestmentsFactory
    lateinit var savingsGoalsRepository: SavingsGoalUseCaseFactory
    lateinit var userGroupAccountRepository: UserGroupAccountUseCaseFactory
    lateinit var userGroupRepository: UserGroupUseCaseFactory

    private lateinit var binding: ActivityRecyclerRefreshToolbarMvpBinding
    /**
     * Assigned at the end of onCreate; onRefresh and onDestroy both read it and fail if it was
     * never set.
     */
    private lateinit var presenter: OverviewRefreshListener

    override fun getRefreshing(): ObservableBoolean {
        return this.refreshing
    }

    override fun getAdapter(): ItemAdapter<*> = adapter

    override fun hideProgress() {
        // Replaces only the goals section, leaving a single LoadingItem; the other four sections
        // keep whatever they last showed.
        goalsSection.setItems(listOf(LoadingItem()))
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        refreshing.set(isRefreshing)
    }

    override fun showEmptyState() {
        // Empties only goalsSection, so summary, account, together and shared rows from an earlier
        // showOverview stay visible.
        goalsSection.setItems(emptyList())
    }

    /**
     * Every section it touches is replaced wholesale, so calling it again with fresh data leaves
     * no stale rows; the diff callback from DiffCallbacks decides which rows are reported as
     * changed.
     */
    override fun showOverview(dataHolder: OverviewData) {
        // SUMMARY
        val blackColor = ContextCompat.getColor(this, R.color.primary_text)

        // The color span covers the whole title, from 0 to its length; SPAN_INCLUSIVE_INCLUSIVE
        // also extends it over text inserted at either edge.
        val title = SpannableString(getString(R.string.connected_accounts_title)).apply {
            setSpan(ForegroundColorSpan(blackColor), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val summaryTotalAmount = SpannableString(totalBalanceText(dataHolder))

        val summaryText = SpannableString(getString(R.string.grand_total_balance_description))
        summarySection.setItems(
            listOf(
                TitleSubCaptionComponent(
                    this, TitleSubCaptionCoordinator(
                        title, summaryTotalAmount, summaryText
                    )
                ).createViewModel()
            )
        )
        // ACCOUNTS
        val accounts = mutableListOf<BindableListItem>()
        // The "my accounts" header total comes from accountsBalanceText, which counts checking,
        // non-shared goals and external accounts, but not partner accounts.
        accounts.add(
            ListTitleValueComponent(
                this,
                ListTitleValueCoordinator(
                    title = getString(R.string.account_section_my_accounts),
                    value = accountsBalanceText(dataHolder)
                )
            ).createViewModel()
        )
        // Non-shared goals only. Image URLs are looked up per goal id in goalMap, and ids that are
        // missing or have a null imageUrl are dropped, so goalIds [a, b, c] with b absent yields
        // two URLs. An empty goalIds gives an empty URL list here, whereas the together rows
        // switch to a flag drawable.
        accounts.addAll(dataHolder.goalsOverviews.filter { !it.shared }.map { goal ->

            ListCellImageSubValueComponent(
                this,
                ListCellImageSubValueCoordinator(
                    id = goal.id,
                    title = goal.name,
                    subtitle = getString(R.string.account_section_torrevik),
                    value = goal.totalAmount.formatDollars(),
                    squircleImageCoordinator = SquircleImageCoordinator(
                        id = goal.id,
                        image = ImageSource.MultiImage(
                            urls = (goal.goalIds.mapNotNull { dataHolder.goalMap[it]?.imageUrl })
                        ),
                        shape = ImageShape.Squircle()
                    ),
                    clickListener = View.OnClickListener {
                        onGoalRowClick(this, goal, it)
                    }
                )
            ).createViewModel()
        })
        // The checking row appears only when checkingAccount is non-null; a null available balance
        // is shown as Cents.zero formatted, while external accounts show the not_available string
        // instead.
        dataHolder.checkingAccount?.let { checkingAccount ->
            val listItem = ListCellImageSubValueComponent(
                this,
                ListCellImageSubValueCoordinator(
                    id = checkingAccount.id.toString(),
                    title = getString(R.string.checking_list_item_default_title),
                    subtitle = getString(R.string.account_section_torrevik),
                    value = (checkingAccount.availableBalance ?: Cents.zero).formatDollars(),
                    squircleImageCoordinator = SquircleImageCoordinator(
                        id = checkingAccount.id.toString(),
                        image = ImageSource.ResImage(R.drawable.ic_torrevik_spending)
                    ),
                    clickListener = View.OnClickListener {
                        onAccountSummaryClick(this, checkingAccount, dataHolder, it)
                    }
                )
            )

            accounts.add(listItem.createViewModel())
        }
        // One row per external account, in the order the data holder provides them; a missing bank
        // gives an empty subtitle and the placeholder bank image.
        accounts.addAll(dataHolder.externalAccounts.map { account ->
            ListCellImageSubValueComponent(
                this,
                ListCellImageSubValueCoordinator(
                    id = account.id.toString(),
                    title = account.accountName,
                    subtitle = account.bank?.name.orEmpty(),
                    value = account.availableBalance?.formatDollars() ?: getString(R.string.not_available),
                    squircleImageCoordinator = SquircleImageCoordinator(
                        id = account.id.toString(),
                        image = account.bank?.imageUrl?.let { ImageSource.UrlImage(it) } ?: ImageSource.ResImage(
                            R.drawable.ic_bank_placeholder
                        )
                    ),
                    clickListener = View.OnClickListener {
                        onAccountRowClick(this, account, dataHolder, it)
                    }
                )
            ).createViewModel()
        })
        // The Add Bank row is always appended last, so the accounts section is never empty after
        // showOverview.
        accounts.add(
            ListCellImageComponent(
                this,
                ListCellImageCoordinator(
                    squircleImageCoordinator = SquircleImageCoordinator(
                        image = ImageSource.ResImage(
                            R.drawable.ic_add_bank
                        )
                    ),
                    // TODO translation
                    title = "Add Bank",
                    clickListener = View.OnClickListener {
                        onAddBankClick(this, it)
                    }
                )
            ).createViewModel()
        )
        accountsSection.setItems(accounts)
        // TOGETHER
        val together = mutableListOf<BindableListItem>()
        // The together header appears only when there is a partner group or at least one shared
        // goal. With neither, the filter below adds no goal rows and the partner row is skipped,
        // so the section ends up empty.
        if (dataHolder.userGroupPartner != null || dataHolder.goalsOverviews.any { it.shared }) {
            together.add(
                ListTitleValueComponent(
                    this,
                    ListTitleValueCoordinator(
                        title = getString(R.string.account_section_together),
                        value = togetherBalanceText(dataHolder)
                    )
                ).createViewModel()
            )
        }
        // Shared goals with no member goal ids show the flag drawable; the others use the same
        // goalMap URL lookup as the own-goal rows.
        together.addAll(dataHolder.goalsOverviews.filter { it.shared }.map { goal ->
            ListCellImageSubValueComponent(
                this,
                ListCellImageSubValueCoordinator(
                    id = goal.id,
                    title = goal.name,
                    subtitle = getString(R.string.account_section_torrevik),
                    value = goal.totalAmount.formatDollars(),
                    squircleImageCoordinator = SquircleImageCoordinator(
                        id = goal.id,
                        image = if (goal.goalIds.isNotEmpty()) {
                            ImageSource.MultiImage(
                                urls = (goal.goalIds.mapNotNull { dataHolder.goalMap[it]?.imageUrl })
                            )
                        } else {
                            ImageSource.ResImage(
                                R.drawable.ic_flag_color
                            )
                        },
                        shape = ImageShape.Squircle()
                    ),
                    clickListener = View.OnClickListener {
                        onSharedGoalClick(this, goal, it)
                    }
                )
            ).createViewModel()
        })
        // One user-group row is added whenever a partner group exists, even if it has no accounts;
        // tapping it opens the group details.
        dataHolder.userGroupPartner?.let { userGroup ->
            together.add(
                ListCellImageComponent(
                    this,
                    ListCellImageCoordinator(
                        squircleImageCoordinator = SquircleImageCoordinator(
                            image = ImageSource.ResImageWithBackground(
                                drawableRes = R.drawable.ic_user_group,
                                backgroundRes = R.drawable.image_badge_background,
                                backgroundDrawableTint = R.color.torrevik_lumin_97
                            )
                        ),
                        title = getString(R.string.all_accounts_user_group_name),
                        clickListener = View.OnClickListener {
                            onUserGroupClick(this, it)
                        }
                    )
                ).createViewModel()
            )
        }
        togetherSection.setItems(together)
        // USER GROUP
        dataHolder.userGroupPartner?.let { userGroup ->
            if (userGroup.accounts.isNotEmpty()) {
                // Filled only when the partner group has at least one account: a header with
                // sharedBalanceText, then one row per account.
                sharedSection.setItems(
                    mutableListOf<BindableListItem>().apply {
                        add(
                            ListTitleValueComponent(
                                this@AllAccountsActivity,
                                ListTitleValueCoordinator(
                                    title = getString(R.string.account_section_shared),
                                    value = sharedBalanceText(dataHolder)
                                )
                            ).createViewModel()
                        )
                        // Bank name and available balance are read without null checks here; a
                        // missing bank image URL falls back to the spending icon, not the bank
                        // placeholder.
                        addAll(userGroup.accounts.map { account ->
                            ListCellImageSubValueComponent(
                                this@AllAccountsActivity,
                                ListCellImageSubValueCoordinator(
                                    id = account.id.toString(),
                                    title = account.name,
                                    subtitle = account.bank.name,
                                    value = account.availableBalance.formatDollars(),
                                    squircleImageCoordinator = SquircleImageCoordinator(
                                        id = account.id.toString(),
                                        image = account.bank.imageUrl?.let { ImageSource.UrlImage(it) } ?: ImageSource.ResImage(
                                            R.drawable.ic_torrevik_spending
                                        )
                                    ),
                                    clickListener = View.OnClickListener {
                                        onSharedAccountClick(this@AllAccountsActivity, account, it)
                                    }
                                )
                            ).createViewModel()
                        })
                    }
                )
            } else {
                // A partner with no accounts clears the section; the elvis after the let clears it
                // when there is no partner at all, so the section never keeps rows from an earlier
                // call.
                sharedSection.setItems(emptyList())
            }
        } ?: sharedSection.setItems(emptyList())
    }

    /**
     * listOfNotNull drops a null checking balance before the outer sum, and external accounts with
     * null balances are skipped by mapNotNull. For example, with no checking account, own goals
     * totalling $25 and one external account at $100, the list holds [$25, $100] and the header
     * shows their total.
     */
    private fun accountsBalanceText(dataHolder: OverviewData): String {
        val total = sum(
            listOfNotNull(
                dataHolder.checkingAccount?.availableBalance,
                sum(dataHolder.goalsOverviews.filter { !it.shared }.map { it.totalAmount }),
                sum(dataHolder.externalAccounts.mapNotNull { it.availableBalance }),
            )
        )
        // If the outer sum yields null, the header shows Cents.zero formatted rather than an
        // unavailable message.
        return (total ?: Cents.zero).formatDollars()
    }

    private fun sharedBalanceText(dataHolder: OverviewData): String {
        // Zero when there is no partner group; partner account balances are used as they are, with
        // no null filtering.
        return (dataHolder.userGroupPartner?.accounts?.let {
            sum(it.map { it.availableBalance })
        } ?: Cents.zero).formatDollars()
    }

    /**
     * The together header total counts only shared goals; partner bank accounts are totalled
     * separately in the shared header.
     */
    private fun togetherBalanceText(dataHolder: OverviewData): String {
        return (sum(dataHolder.goalsOverviews.filter { it.shared }.map { it.totalAmount }) ?: Cents.zero).formatDollars()
    }

    /**
     * The grand total counts all goals, shared and not, plus checking, external and partner
     * accounts, so it can exceed the sum of the section headers' own-goal and together figures.
     */
    private fun totalBalanceText(dataHolder: OverviewData): String {
        val spend = dataHolder.checkingAccount?.availableBalance
        val torrevikSaved = sum(dataHolder.goalsOverviews.map { it.totalAmount })
        val external = sum((dataHolder.externalAccounts.mapNotNull { it.availableBalance }))
        val shared = dataHolder.userGroupPartner?.accounts?.let {
            sum(it.map { it.availableBalance })
        }
        // Unlike the section headers, a null combined sum returns early with the
        // balance_unavailable string instead of showing zero.
        val sum = sum(listOfNotNull(spend, torrevikSaved, external, shared)) ?: return getString(R.string.balance_unavailable)
        return sum.formatDollars()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the presenter is built below, since that reads all seven
        // repository fields.
        QApplication.applicationComponent.inject(this)
        val binding = ActivityRecyclerRefreshToolbarMvpBinding.inflate(layoutInflater)
        // The layout is bound to this activity as both item actions and list view model, so it
        // reads getAdapter, getRefreshing and getOnRefreshListener from here.
        binding.setItemActions(this)
        binding.setListViewModel(this)

        setupCollapsingToolbar(
            getString(R.string.connected_accounts_title),
            binding.toolbar.toolbar,
            binding.recyclerView,
            true)

        setContentView(binding.root)

        // The field is assigned only after setContentView, so nothing in this method reads it
        // before that.
        this.binding = binding

        // The merge order here fixes the screen order: summary, accounts, together, shared, then
        // goals.
        this.adapter.items = MergedObservableList<BindableListItem>()
            .addObservableList(summarySection)
            .addObservableList(accountsSection)
            .addObservableList(togetherSection)
            .addObservableList(sharedSection)
            .addObservableList(goalsSection)

        // The presenter is built last, so the sections are already merged into the adapter if it
        // calls any view method while being constructed.
        this.presenter = AllAccountsPresenter(
            view = this,
            customerRepository = customerRepository,
            savingsGoalsRepository = savingsGoalsRepository,
            investmentRepository = investmentRepository,
            accountRepository = accountRepository,
            userGroupRepository = userGroupRepository,
            userGroupAccountRepository = userGroupAccountRepository,
            goalCollectionsRepository = goalCollectionsRepository
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after super.onDestroy.
        this.presenter.detachView()
    }

    /**
     * Returning this makes swipe gestures land in onRefresh below.
     */
    override fun getOnRefreshListener() = this

    override fun onRefresh() {
        // Only forwards the gesture; the spinner state changes only when setRefreshing is called.
        this.presenter.onRefresh()
    }
}
