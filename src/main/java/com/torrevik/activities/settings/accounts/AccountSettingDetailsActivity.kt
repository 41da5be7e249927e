/*
 * Shows the detail and settings screen for a single account or investment goal as one scrolling
 * list built from six section lists. onCreate injects dependencies, reads the title and an id from
 * the intent, and asks the presenter to open either a goal or an account. The presenter calls back
 * through showGoal or showAccountSummary. Those callbacks rebuild individual sections, and each
 * section is replaced whole. Switch toggles, the options menu and the close dialog hand user
 * choices back to the presenter.
 */
package com.torrevik.activities.settings.accounts

import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import adapters.AdapterFactory
import adapters.ItemAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.awaits.DialogMessage
import app.customer.CustomerUseCases
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.ActivityRecyclerBinding
import app.databinding.MergedObservableList
import app.dialog.Dialogs
import app.dialog.showDialog
import app.di.factories.InvestmentUseCaseFactory
import app.goals4.AccountNavigator
import app.goals4.DiffCallbacks
import app.goals4.ObservableDiffList
import app.investing.InvestingView
import app.investing.InvestmentSummaryView
import app.investments.InvestmentsFactory
import app.soltevio.model.BindableListItem
import app.user.UserUseCases
import app.user.usecases.UserUseCaseFactory
import app.viewmodel.ButtonViewModel
import app.viewmodel.DividerViewModel
import app.viewmodel.ListSectionTitleViewModel
import app.viewmodel.DividerLineViewModel
import app.viewmodel.SwitchDescriptionViewModel
import app.viewmodel.TitleSubtitleViewModel
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Account
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.preferences.customer.Accounts
import com.torrevik.data.models.preferences.customer.CustomerInfo
import money.MoneyFormatter
import org.json.JSONObject
import presenters.settings.accounts.AccountSettingsDetailsPresenter
import tracking.custom.CustomVariableTracker
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import app.list.ListViewModel

/**
 * Serves as the list view model for the recycler layout and as the view the presenter reports to,
 * so the presenter's callbacks drive what the list shows.
 */
class AccountSettingDetailsActivity : BaseActivity(), ListViewModel, InvestmentSummaryView {

    /**
     * The single adapter that the layout binds to through getAdapter; onCreate gives it the merged
     * section list.
     */
    private val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create())

    /**
     * One list per screen section; each builder calls setItems with a complete new list, so a
     * rebuild replaces that section's rows and never appends to them.
     */
    private val accountInfoItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val goalItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val settingsItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val yieldItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val statementItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())
    private val holdingItems = ObservableDiffList<BindableListItem>(DiffCallbacks.createDiffCallback())

    /**
     * One shared divider instance, added several times to the goal rows and at the top of the
     * holding section instead of creating a new divider each time.
     */
    private val separator = DividerLineViewModel()

    /**
     * Collects the please-wait dialog subscription from showGoalJson so it is disposed in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()
    private lateinit var accountTitle: String
    /**
     * Changes only when the customer is FBO, and then only in showAccountSummary; otherwise it
     * stays false and the savings menu never appears.
     */
    private var isSavings = false

    @Inject
    lateinit var investmentUseCases: InvestmentUseCaseFactory

    @Inject
    lateinit var customerUseCases: CustomerUseCases

    @Inject
    lateinit var accountUseCases: AccountUseCaseFactory

    @Inject
    lateinit var userUseCases: UserUseCases

    @Inject
    lateinit var surveyMonkey: CustomVariableTracker

    @Inject
    lateinit var investmentRepositoryV2: InvestmentsFactory

    @Inject
    lateinit var customerRepositoryV2: CustomerUseCaseFactory

    @Inject
    lateinit var accountRepositoryV2: AccountUseCaseFactory

    @Inject
    lateinit var userRepositoryV2: UserUseCaseFactory


    /**
     * Created in onCreate after injection, so it is uninitialised until then and must not be
     * touched earlier.
     */
    private lateinit var presenter: InvestingView

    /**
     * Runs again after showAccountSummary calls invalidateOptionsMenu, so the savings menu appears
     * only once the account is known to be a savings account.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isSavings) {
            menuInflater.inflate(R.menu.menu_savings_account_settings, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The presenter is detached first, so later presenter results are not delivered to a destroyed
     * screen, then any pending dialog subscription is disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        disposables.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                presenter.showEmptyState()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun onInvestmentEnabledChanged(enabled: Boolean) {
        presenter.setInvestmentEnabled(enabled)
    }

    private fun onRecurringEnabledChanged(enabled: Boolean) {
        presenter.setRecurringEnabled(enabled)
    }

    /**
     * Builds the account-info section for accounts outside the in-house bank. Dividers go only
     * between rows that exist: with no balance, account number "123" and routing number "456" the
     * section is number, divider, routing. A present balance always adds its own trailing divider,
     * even when both numbers are empty.
     */
    private fun buildExternalAccountItems(account: Account) {
        val items = arrayListOf<BindableListItem>()
        account.availableBalance?.let { availableBalance ->
            // if we have an available balance, we display it, and then the connected
            // account details
            val color = if (availableBalance.isGreaterThanZero()) {
                R.color.torrevik_seafoam
            } else {
                R.color.torrevik_black
            }
            items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.available_balance)
                .setSubtitle(MoneyFormatter.formatCents(availableBalance))
                .setSubtitleColor(color)
                .build())
            items.add(DividerLineViewModel())
        }
        val accountNumber = account.accountNumber
        if (!accountNumber.isNullOrEmpty()) {
            items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.account_number)
                .setSubtitle(accountNumber)
                .build())
        }

        val routingNumber = account.routingNumber
        if (!routingNumber.isNullOrEmpty()) {
            if (!accountNumber.isNullOrEmpty()) {
                items.add(DividerLineViewModel())
            }
            items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.routing_number)
                .setSubtitle(routingNumber)
                .build())
        }

        accountInfoItems.setItems(items)
    }

    /**
     * Builds the account-info section for in-house bank accounts. The name and type rows always
     * appear, with the name taken from the intent title. The partner-bank, account-number and
     * routing-number rows are each added with a leading divider only when they have a value.
     */
    private fun buildTorrevikBankItems(customerInfo: CustomerInfo, account: Account) {

        val items = arrayListOf<BindableListItem>()
        items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitle(R.string.name)
            .setSubtitle(accountTitle)
            .build())

        // Only FBO and DDA get a label; any other customer type shows a type row with an empty
        // subtitle.
        val type = when (customerInfo.type) {
            CustomerInfo.Type.FBO -> getString(R.string.account_type_fbo)
            CustomerInfo.Type.DDA -> getString(R.string.account_type_dda)
            else -> ""
        }

        items.add(DividerLineViewModel())
        items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitle(R.string.type)
            .setSubtitle(type)
            .build())
        var bank = ""

        // Yields null for external and funding accounts, and also when the matching sub-account in
        // customerInfo is missing. Any of these leaves bank empty, so the partner-bank row is
        // skipped.
        when (AccountNavigator.getAccountType(account.id, customerInfo)) {
            Accounts.Type.savings -> customerInfo.accounts.savingsAccount?.partnerBankName
            Accounts.Type.checking -> customerInfo.accounts.checkingAccount?.partnerBankName
            Accounts.Type.holding -> customerInfo.accounts.holdingAccount?.partnerBankName
            Accounts.Type.external -> null
            Accounts.Type.funding -> null
        }?.let {
            bank = it
        }
        if (bank.length > 0) {
            items.add(DividerLineViewModel())
            items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.partner_bank)
                .setSubtitle(bank)
                .build())
        }

        // Savings and holding accounts never show account or routing numbers here, even when the
        // account has them.
        if (!AccountNavigator.isSavingsAccount(account.id, customerInfo) && !AccountNavigator.isHoldingAccount(account.id, customerInfo)) {
            val accountNumber = account.accountNumber
            if (!accountNumber.isNullOrEmpty()) {
                items.add(DividerLineViewModel())
                items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                    .setTitle(R.string.account_number)
                    .setSubtitle(accountNumber)
                    .build())
            }
        }

        if (!AccountNavigator.isSavingsAccount(account.id, customerInfo) && !AccountNavigator.isHoldingAccount(account.id, customerInfo)) {
            val routingNumber = account.routingNumber
            if (!routingNumber.isNullOrEmpty()) {
                items.add(DividerLineViewModel())
                items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                    .setTitle(R.string.routing_number)
                    .setSubtitle(routingNumber)
                    .build())
            }
        }

        accountInfoItems.setItems(items)
    }


    /**
     * Never reached for holding accounts, because showAccountSummary skips it. Any other account
     * type that is neither savings nor checking gets an empty list, which clears earlier yield
     * rows.
     */
    private fun buildYieldItems(customerInfo: CustomerInfo, account: Account) {
        val items = arrayListOf<BindableListItem>()

        // Checking accounts also show the APY taken from savingsAccount. A customer with no
        // savings account gets an empty subtitle.
        if (AccountNavigator.isSavingsAccount(account.id, customerInfo) || AccountNavigator.isCheckingAccount(account.id, customerInfo)) {
            items.add(DividerLineViewModel())
            items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.annual_percentage_yield)
                .setSubtitle(formatApy(customerInfo.accounts.savingsAccount?.apy))
                .build())
        }
        yieldItems.setItems(items)
    }

    /**
     * Both arguments are nullable so showGoal can call this with nulls. Every call starts the
     * section with the shared separator, and with nulls or a non-holding account that separator is
     * the only row.
     */
    private fun buildHoldingItems(customerInfo: CustomerInfo?, account: Account?) {

        val items = arrayListOf<BindableListItem>()
        items.add(separator)

        if (customerInfo != null && account != null && AccountNavigator.isHoldingAccount(account.id, customerInfo)) {
            items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.holding_account_info)
                .setTitleStyle(R.style.QSecondaryTextMini)
                .setTitleColor(R.color.torrevik_lumin_70)
                .build()
            )
        }
        holdingItems.setItems(items)
    }

    /**
     * Savings and checking accounts get an empty settings section. Funding accounts get only the
     * rules switch. All other accounts get the link switch followed by the rules switch.
     */
    private fun buildSettingsItems(customerInfo: CustomerInfo, account: Account) {
        val items = arrayListOf<BindableListItem>()

        if (AccountNavigator.isSavingsAccount(account.id, customerInfo) || AccountNavigator.isCheckingAccount(account.id, customerInfo)) {
            settingsItems.setItems(items)
            return
        }

        items.add(ListSectionTitleViewModel(getString(R.string.account_settings_section_title)))

        if (!AccountNavigator.isFundingAccount(account.id, customerInfo)) {
            // Its checked state comes from account.isActive. The position where the rules switch
            // below receives account.isActive is fixed to true here, and toggles are forwarded to
            // the presenter.
            items.add(SwitchDescriptionViewModel(getString(R.string.switch_link_to_torrevik),
                getString(R.string.switch_link_to_torrevik_description),
                account.isActive, true, { onInvestmentEnabledChanged(it) }))
            items.add(DividerLineViewModel())
        }

        // The rules switch is checked from account.usedForRules and receives account.isActive
        // where the link switch receives true.
        items.add(SwitchDescriptionViewModel(getString(R.string.switch_use_for_rules),
            getString(R.string.switch_use_for_rules_description),
            account.usedForRules,
            account.isActive,
            { onRecurringEnabledChanged(it) }))

        settingsItems.setItems(items)
    }

    /**
     * The existing items are replaced either way, so a non-bank account also removes the documents
     * button that showGoal may have set.
     */
    private fun buildStatementItems(account: Account) {
        val items = arrayListOf<BindableListItem>()
        // Only Torrevik bank accounts link to statements. For other accounts the list is emptied.
        if (account.isTorrevikBank) {
            items.add(DividerLineViewModel())
            items.add(ButtonViewModel(getString(R.string.view_account_statements)) {
                openUrl("https://portal.example/")
            })
        }

        statementItems.setItems(items)
    }

    /**
     * Fills the goal section with name, brokerage type, partner bank and an optional account
     * number. It also replaces the statements section with a documents button and reduces the
     * holding section to its separator. The account-info, yield and settings sections are left
     * unchanged.
     */
    override fun showGoal(investmentGoal: InvestmentGoal) {
        val items = arrayListOf<BindableListItem>()

        items.add(DividerViewModel(this, R.dimen.default_margin, R.color.torrevik_lumin_97))
        items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitle(R.string.account_name)
            .setSubtitle(investmentGoal.name)
            .build())

        items.add(separator)

        items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitle(R.string.type)
            .setSubtitle(R.string.brokerage_account)
            .build())

        items.add(separator)
        items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
            .setTitle(R.string.partner_bank)
            .setSubtitle(R.string.apex_clearing)
            .build())
        investmentGoal.apexAccountNumber?.let {
            items.add(separator)
            items.add(TitleSubtitleViewModel.TitleSubtitleBuilder(this)
                .setTitle(R.string.account_number)
                .setSubtitle(it)
                .build())
        }
        items.add(DividerViewModel(this, R.dimen.default_margin, R.color.torrevik_lumin_97))

        // Replaces the statements section directly with a single button, without the leading
        // divider that buildStatementItems adds.
        statementItems.setItems(listOf(ButtonViewModel(getString(R.string.view_account_documents)) {
            openUrl("https://portal.example/")

        }))

        goalItems.setItems(items)

        buildHoldingItems(null, null)
    }

    /**
     * The in-house bank flag chooses which account-info builder runs. Holding accounts skip the
     * yield, statement and settings builders, so those sections keep their previous contents,
     * which are empty on first load. The holding section is rebuilt for every account.
     */
    override fun showAccountSummary(customerInfo: CustomerInfo, account: Account) {

        if (customerInfo.isFBO) {
            isSavings = AccountNavigator.isSavingsAccount(account.id, customerInfo)
            invalidateOptionsMenu()
        }
        if (account.isTorrevikBank) {
            buildTorrevikBankItems(customerInfo, account)
        } else {
            buildExternalAccountItems(account)
        }
        if (!AccountNavigator.isHoldingAccount(account.id, customerInfo)) {
            buildYieldItems(customerInfo, account)
            buildStatementItems(account)
            buildSettingsItems(customerInfo, account)
        }
        buildHoldingItems(customerInfo, account)
    }

    /**
     * The please-wait dialog subscription is kept in disposables so onDestroy ends it; the custom
     * variable is then passed to the injected tracker with this activity.
     */
    override fun showGoalJson(customVariable: JSONObject) {
        disposables.add(Dialogs.showPleaseWaitDialog(this).subscribe())
        surveyMonkey.track(this, customVariable)
    }

    override fun getAdapter(): ItemAdapter<*> {
        return adapter
    }

    /**
     * Suspends until the user answers the close-account confirmation and returns the Boolean that
     * showDialog produces for that answer.
     */
    override suspend fun checkEligibility(): Boolean {
        return DialogMessage.ConfirmMessage(
            title = getString(R.string.close_account_dialog_title),
            message = getString(R.string.close_account_dialog_msg),
            positiveText = getString(R.string.close_account_dialog_button_text),
            negativeText = getString(R.string.cancel)).showDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request code 7 closes this screen
        if (requestCode == 7) {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the presenter is built below, because the presenter
        // receives four injected lateinit factories that would throw if read earlier.
        QApplication.applicationComponent.inject(this)
        val binding: ActivityRecyclerBinding = DataBindingUtil.setContentView(this, R.layout.activity_recycler)
        binding.lifecycleOwner = this
        // The layout binds to this activity as its list view model, which is how it obtains the
        // adapter.
        binding.setViewModel(this)
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        presenter = AccountSettingsDetailsPresenter(
            this,
            investmentRepositoryV2,
            customerRepositoryV2,
            accountRepositoryV2,
            userRepositoryV2
        )

        // The title must be read before openGoal or openAccount runs, because
        // buildTorrevikBankItems reads this lateinit field when the presenter reports an account. A
        // missing title extra throws and stops the screen.
        accountTitle = intent.extras?.getString("com.torrevik.AccountTitle") ?: throw IllegalArgumentException("missing account name")

        // A goal id takes precedence: when that extra is present the account id extra is not read
        // at all. Either id missing or null throws.
        if (intent.hasExtra("com.torrevik.investments.InvestmentGoalId")) {
            val id = intent.getParcelableExtra<GoalId.InvestmentGoalId>("com.torrevik.investments.InvestmentGoalId") ?: throw IllegalArgumentException("Required value was null.")
            presenter.openGoal(id)
        } else {
            val id = intent.extras?.getParcelable<Id.AccountId>("com.torrevik.AccountId") ?: throw IllegalArgumentException("missing account id")
            presenter.openAccount(id)
        }
        setToolbarTitle(accountTitle)

        // Section order on screen follows the order added here: account info, goal, yield,
        // statements, settings, holding.
        val items = MergedObservableList<BindableListItem>()
                .addObservableList(accountInfoItems)
                .addObservableList(goalItems)
                .addObservableList(yieldItems)
                .addObservableList(statementItems)
                .addObservableList(settingsItems)
                .addObservableList(holdingItems)

        adapter.setItems(items)

    }

    /**
     * Both factories put the title extra that onCreate requires and one of the two id extras that
     * decide between openGoal and openAccount.
     */
    companion object IntentFactory {

        fun createAccountIntent(activity: Activity, accountId: Id.AccountId, title: String): Intent {
            val intent = Intent(activity, AccountSettingDetailsActivity::class.java)
            intent.putExtra("com.torrevik.AccountId", accountId)
            intent.putExtra("com.torrevik.AccountTitle", title)
            return intent
        }
        fun createInvestmentGoalIntent(activity: Activity, investmentGoal: InvestmentGoal, title: String): Intent {
            val intent = Intent(activity, AccountSettingDetailsActivity::class.java)
            intent.putExtra("com.torrevik.investments.InvestmentGoalId", investmentGoal.id)
            intent.putExtra("com.torrevik.AccountTitle", title)
            return intent
        }

        /**
         * Null gives an empty string. A value such as 4.5 becomes "4.50%". Locale.US keeps the
         * decimal separator a dot on every device locale.
         */
        private fun formatApy(percentage: Double?): String {
            if (percentage == null) {
                return ""
            }
            return String.format(Locale.US, "%.2f%%", percentage)
        }
    }
}
