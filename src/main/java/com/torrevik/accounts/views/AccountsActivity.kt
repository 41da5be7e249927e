/*
 * Shows the customer's accounts as a refreshable list that ends in an add-bank row, and sends taps
 * on to transactions, transfers or bank linking. onCreate injects the repositories and binds this
 * activity as the item, add and refresh listener. It then hands the repositories to an
 * AccountsPresenter, which is stored only as a RefreshView. The presenter calls back through the
 * AccountsView methods: showAccounts rebuilds the account rows, and setLoading drives the flag
 * that getRefreshing gives to the layout. Swipe-to-refresh is passed to the presenter, and
 * onDestroy detaches it from this view.
 */
package com.torrevik.accounts.views

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accounts.factory.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.common.rxutils.formatDollars
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.FragmentListBinding
import app.databinding.MergedObservableList
import app.funding2.AccountsPresenter
import app.goals4.AccountNavigator
import app.goals4.BrokenBankConnectionHandler
import app.goals4.DiffCallbacks
import app.goals4.DrawableTinter
import app.goals4.ObservableDiffList
import app.soltevio.model.BindableListItem
import app.list.AddClickListener
import app.list.ItemActions
import app.list.ListViewModel
import app.viewmodel.DividerLineViewModel
import app.viewmodel.TitleSubtitleImageLabelViewModel2
import app.viewmodel.TitleSubtitleImageViewModel
import app.views.dashboard.AccountsView
import app.views.dashboard.RefreshView
import activitybase.BaseActivity
import banks.BanksFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.transactions.TransactionsActivity
import com.torrevik.transfers.views.TransferActivity
import java.util.ArrayList
import javax.inject.Inject

class AccountsActivity : BaseActivity(),
    ListViewModel,
    AddClickListener,
    ItemActions, SwipeRefreshLayout.OnRefreshListener, AccountsView {

    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    @Inject
    lateinit var banksRepository: BanksFactory

    /**
     * Assigned in onCreate, so onRefresh or onDestroy before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: RefreshView

    /**
     * getRefreshing hands out this same instance and setLoading writes it, so the bound layout
     * sees each change.
     */
    private val refreshing = ObservableBoolean()

    /**
     * Holds only the account rows and their dividers, and showAccounts replaces the whole contents
     * through setItems.
     */
    private val accountsSection = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * Created once per activity and returned by getAdapter; onCreate gives it the merged list of
     * account rows followed by the add-bank row.
     */
    private val adapter = ItemAdapter<BindableListItem>(
        AdapterFactory.create()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before the presenter is built below, because all three lateinit
        // repositories are passed to its constructor.
        QApplication.getApplicationComponent().inject(this)

        val binding = DataBindingUtil.setContentView<FragmentListBinding>(
            this,
            R.layout.activity_refresh_recycler_fab_mvp
        )
        binding.setItemListener(this)
        binding.setAddListener(this)
        binding.setRefreshListener(this)

        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        // The presenter gets this activity as its view and the three repositories; only its
        // RefreshView side (onRefresh, detachView) is used here.
        presenter = AccountsPresenter(
            this,
            customerRepository,
            accountRepository,
            banksRepository
        )

        // Account rows come first and the single add-bank row is appended after them, so it stays
        // last however many accounts showAccounts later supplies.
        val items: MergedObservableList<BindableListItem> = MergedObservableList<BindableListItem>()
            .addObservableList(accountsSection)
            .addItem(buildAddBankItem())

        adapter.setItems(items)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun onFabClicked() {
        startActivity(TransferActivity.createIntent(this))
    }

    /**
     * Fixed row with a plus icon; tapping it goes to navigateToAccounts, while the FAB goes to
     * TransferActivity.
     */
    private fun buildAddBankItem(): TitleSubtitleImageViewModel {
        return TitleSubtitleImageViewModel.Builder(this)
            .setImageRes(R.drawable.ic_add_circle)
            .setTitleRes(R.string.account_list_item_add_bank)
            .setPrimaryTextColor(R.color.torrevik_sky)
            .setClickListener {
                navigateToAccounts(this)
            }
            .build()
    }

    /**
     * Builds an intent back to this same activity with FLAG_ACTIVITY_CLEAR_TOP and passes it,
     * along with the activity, to BrokenBankConnectionHandler.openPlaid. When that intent is
     * started while an AccountsActivity is already in the task, it returns to that instance and
     * clears the activities above it.
     */
    private fun navigateToAccounts(activity: AccountsActivity) {
        val intent = Intent(activity, AccountsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        BrokenBankConnectionHandler.openPlaid(
            activity,
            intent
        )
    }

    /**
     * The account type passed to TransactionsActivity is worked out by
     * AccountNavigator.getAccountType from the account id and the customer info.
     */
    private fun openTransactions(
        activity: AccountsActivity,
        account: Account,
        customerInfo: CustomerInfo
    ) {
        activity.startActivity(
            TransactionsActivity.createIntent(
                activity,
                account.id,
                AccountNavigator.getAccountType(account.id, customerInfo)
            )
        )
    }

    /**
     * Rebuilds the account section from scratch, giving each account a row followed by a divider.
     * Two accounts make four items, and an empty list clears the section so only the add-bank row
     * is left.
     */
    override fun showAccounts(accounts: List<Account>, customerInfo: CustomerInfo) {
        val accountItems = ArrayList<BindableListItem>()

        for (account in accounts) {
            val title = account.accountName
            // With no bank, the subtitle falls back to the account name, so it repeats the title.
            val subtitle = account.bank
                ?.let { it.name }
                ?: title
            // A missing balance shows as an empty label rather than as a zero amount.
            val balance = account.availableBalance
                ?.let { formatDollars(it) }
                ?: ""
            // Only a negative balance gets the negative colour; zero, positive and missing
            // balances all use the positive one.
            val textColor: Int = account.availableBalance
                ?.let {
                    if (it.isLessThanZero()) R.color.accounts_balance_negative else R.color.accounts_balance_positive
                }
                ?: R.color.accounts_balance_positive

            val accountItem = TitleSubtitleImageLabelViewModel2.Builder(this)
                .setExtraText(balance)
                .setExtraTextColor(textColor)
                .setImageDescription(account.displayImageUrl)
                .setIconRes(R.drawable.ic_bank_placeholder)
                .setTitle(title)
                .setSubtitle(subtitle)
                .setClickListener {
                    // The lambda captures this loop's account and customerInfo, so each row opens
                    // its own account.
                    openTransactions(this, account, customerInfo)
                }
                .build()

            accountItems.add(accountItem)
            accountItems.add(DividerLineViewModel())
        }

        accountsSection.setItems(accountItems)
    }

    override fun getRefreshing(): ObservableBoolean {
        return this.refreshing
    }

    override fun getAdapter(): ItemAdapter<BindableListItem> {
        return adapter
    }

    override fun getOnRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return this
    }

    /**
     * The !! throws a NullPointerException if the drawable cannot be loaded; otherwise it is
     * tinted white through DrawableTinter.
     */
    override fun getTransferIcon(): Drawable {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_transfer)!!
        return DrawableTinter.applyTint(drawable, ContextCompat.getColor(this, R.color.torrevik_white))
    }

    /**
     * Writes the same flag that getRefreshing gave to the layout.
     */
    override fun setLoading(refreshing: Boolean) {
        this.refreshing.set(refreshing)
    }

    override fun getLoading(): ObservableBoolean {
        // Returns a new instance that starts as true; it is separate from the field returned by
        // getRefreshing.
        return ObservableBoolean(true)
    }

    companion object
}
