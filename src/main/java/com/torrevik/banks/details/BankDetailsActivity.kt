/*
 * Shows the detail screen for one bank connection: an error row when the connection is broken,
 * then sections of linked and disabled accounts, with a delete action in the menu. The activity is
 * the BankConnectionView for a BankConnectionPresenterImpl built in onCreate. onResume asks the
 * presenter to load the connection named by the intent extra, and the presenter answers through
 * showBankConnection and showCustomerAndAccounts. Those callbacks fill three ObservableDiffList
 * instances, which are merged in a fixed order into the single ItemAdapter, so each section can be
 * replaced on its own. Account rows open AccountSettingDetailsActivity, and deletion goes through
 * a confirm dialog.
 */
package com.torrevik.banks.details

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.account.provider.AccountUseCaseFactory
import adapters.AdapterFactory
import adapters.ItemAdapter
import adapters.AdapterHolder
import app.bank.usecases.BankUseCaseFactory
import app.customer.CustomerUseCases
import app.databinding.MergedObservableList
import app.databinding.RecyclerToolbarBinding2
import app.dialog.Dialogs
import app.goals4.AccountNavigator
import app.goals4.BrokenBankConnectionHandler
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.resources.ResourceProvider
import app.soltevio.model.BindableListItem
import app.viewmodel.ListSectionTitleViewModel
import app.viewmodel.DividerLineViewModel
import bank.connection.BankConnectionPresenter
import bank.connection.BankConnectionPresenterImpl
import bank.connection.BankConnectionView
import bank.connection.CHANGE_STATUSES
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.activities.settings.accounts.AccountSettingDetailsActivity
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Observable
import javax.inject.Inject
import settings.accounts.viewmodels.AccountSettingsItemViewModel
import settings.accounts.viewmodels.BankConnectionIssueItemViewModel

class BankDetailsActivity : BaseActivity(), app.list.ListViewModel, AdapterHolder<BindableListItem>,
    BankConnectionView {

    /**
     * These repositories are filled by the inject call in onCreate and feed the presenter
     * constructor, so nothing may read them before that call.
     */
    @Inject
    lateinit var customerRepository: CustomerUseCases
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory
    @Inject
    lateinit var bankRepository: BankUseCaseFactory
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * The activity itself is passed to the adapter together with the item factory.
     */
    private val adapter =
        ItemAdapter<BindableListItem>(AdapterFactory.create(), this)

    override fun getAdapter() = adapter

    /**
     * Section lists for the screen. Their order in the merged list built in onCreate fixes the
     * on-screen order: the error row first, then linked accounts, then disabled accounts.
     */
    private val errorAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val linkedAccountsAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val disabledAccountsAdapter = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * Assigned in onCreate. The menu handler, onResume and onDestroy all depend on it being set.
     */
    private lateinit var presenter: BankConnectionPresenter

    /**
     * Read from the intent once, on first access. It falls back to 0 when the extra is absent.
     */
    private val connectionId: Long by lazy {
        intent.getLongExtra("com.torrevik.BankConnectionId", 0)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before the presenter is built below, because the constructor reads the lateinit
        // repositories.
        QApplication.applicationComponent.inject(this)
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_toolbar_mvp) as RecyclerToolbarBinding2
        binding.setViewModel(this)
        val title = intent.getStringExtra("com.torrevik.BankConnectionTitle")
        presenter = BankConnectionPresenterImpl(this, customerRepository, accountRepository, bankRepository)

        // setup adapter with observable lists
        adapter.setItems(MergedObservableList<BindableListItem>()
                .addObservableList(errorAdapter)
                .addObservableList(linkedAccountsAdapter)
                .addObservableList(disabledAccountsAdapter))

        setupToolbar(binding.toolbarBinding.toolbar)
        setToolbarTitle(title)
    }

    /**
     * Only AccountSettingsItemViewModel rows navigate. Clicks on titles, dividers and issue rows
     * do nothing here.
     */
    override fun onItemClick(view: View, data: BindableListItem) {
        if (data is AccountSettingsItemViewModel) {
            startActivity(AccountSettingDetailsActivity.createAccountIntent(this, Id.AccountId(data.accountId), data.accountName))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bank_settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            // The presenter gets the connection id. The confirmation it needs is available through
            // deleteClicks.
            presenter.observeDeleteClicks(connectionId)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. Coming back from account details or a
        // reconnect therefore reloads the connection and its accounts.
        presenter.loadBankConnection(connectionId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed activity.
        presenter.detachView()
    }

    /**
     * Builds the two account sections. For example, two active accounts A and B and one inactive
     * account C first give linked [A, divider, B, divider] and disabled [C, divider]. After the
     * titles are added and the trailing divider is trimmed, the result is linked [title, A,
     * divider, B] and disabled [title, C, divider].
     */
    override fun showCustomerAndAccounts(infoAccountPair: Pair<CustomerInfo, List<Account>>) {
        val customerInfo = infoAccountPair.first
        val accountList = infoAccountPair.second
        val linkedAccounts = ArrayList<BindableListItem>()
        val disabledAccounts = ArrayList<BindableListItem>()
        for (acc in accountList) {
            // Accounts whose status is not in CHANGE_STATUSES are left out of both sections.
            if (!CHANGE_STATUSES.contains(acc.status))
                continue

            // Each account row is followed by a DividerLineViewModel spacer.
            if (acc.isActive) {
                linkedAccounts.add(AccountSettingsItemViewModel(acc, AccountNavigator.isFundingAccount(acc.id, customerInfo), resourceProvider))
                linkedAccounts.add(DividerLineViewModel())
            } else {
                disabledAccounts.add(AccountSettingsItemViewModel(acc, AccountNavigator.isFundingAccount(acc.id, customerInfo), resourceProvider))
                disabledAccounts.add(DividerLineViewModel())
            }
        }

        // The linked section's final divider is dropped only when a disabled section follows. Its
        // title row then takes that divider's place as the separator.
        if (linkedAccounts.isNotEmpty()) {
            // Add title
            linkedAccounts.add(0, ListSectionTitleViewModel(getString(R.string.section_linked_accounts)))
            // remove last spacing
            if (disabledAccounts.isNotEmpty()) {
                linkedAccounts.removeAt(linkedAccounts.size - 1)
            }
        }

        if (disabledAccounts.isNotEmpty()) {
            disabledAccounts.add(0, ListSectionTitleViewModel(getString(R.string.section_disabled_accounts)))
        }

        // Both lists are replaced whole. An empty list makes its section, title included,
        // disappear.
        linkedAccountsAdapter.setItems(linkedAccounts)
        disabledAccountsAdapter.setItems(disabledAccounts)
    }

    override fun deleteClicks(): Observable<Boolean> {
        // Emits the user's choice from the confirm dialog as a Boolean.
        return Dialogs.ConfirmDialogBuilder(this)
                .setTitleRes(R.string.confirm_delete_bank_connection_title)
                .setMessageRes(R.string.confirm_delete_bank_connection)
                .setPositiveButton(R.string.button_continue)
                .setNegativeButton(R.string.cancel)
                .show
    }

    override fun showBankConnection(connection: BankConnection) {
        if (connection.status == BankConnection.Status.ERROR) {
            // A broken connection yields a single issue row. Clicking it builds an intent back to
            // this activity with CLEAR_TOP and passes it, with the connection, to reconnectBank.
            errorAdapter.setItems(listOf(BankConnectionIssueItemViewModel(connection.errorMessage) { _ ->
                val bankReconnectIntent = Intent(
                        this@BankDetailsActivity,
                        BankDetailsActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                BrokenBankConnectionHandler.reconnectBank(
                        this@BankDetailsActivity,
                        bankRepository,
                        tracking,
                        connection,
                        bankReconnectIntent
                )
            }))
        } else {
            // Clearing the list removes an error row left over from an earlier load.
            errorAdapter.setItems(emptyList())
        }
    }

    override fun showDeleteError() {
        // Subscribing with no handlers only displays the dialog; the result is ignored.
        Dialogs.errorDialogFromResources<Any>(this@BankDetailsActivity, R.string.error_dialog_title, R.string.error_contact_support).subscribe()
    }

    companion object {

        /**
         * These extra keys must match the ones read by connectionId and onCreate.
         */
        fun createIntent(context: Context, bankConnectionId: Long?, title: String): Intent {
            val intent = Intent(context, BankDetailsActivity::class.java)
            intent.putExtra("com.torrevik.BankConnectionId", bankConnectionId)
            intent.putExtra("com.torrevik.BankConnectionTitle", title)
            return intent
        }
    }
}
