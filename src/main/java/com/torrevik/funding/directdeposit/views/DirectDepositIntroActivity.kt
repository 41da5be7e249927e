/*
 * Shows the routing and account numbers of a checking account, lets the user copy each one to the
 * clipboard, and routes onward based on where the screen was opened from. The From value in the
 * intent picks the toolbar menu. Its items lead either to a success screen or to the forward
 * intent inherited from ForwardIntentActivity. CheckingAccountPresenter gets this activity as its
 * AccountPickerView, and onAccountSelected is the callback that fills the bound number fields.
 */
package com.torrevik.funding.directdeposit.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import app.account.provider.AccountUseCaseFactory
import app.customer.CustomerUseCases
import app.databinding.DirectDepositIntroBinding
import app.databinding.ObservableString
import app.model.AccountMilestone
import funding2.AccountPickerView
import app.onboarding3.CheckingAccountPresenter
import activitybase.ForwardIntentActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Account
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import javax.inject.Inject

class DirectDepositIntroActivity : ForwardIntentActivity(), AccountPickerView {

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    private lateinit var presenter: CheckingAccountPresenter
    private lateinit var clipboardManager: ClipboardManager
    private lateinit var from: From

    val routingNumberText = ObservableString()
    val accountNumberText = ObservableString()

    companion object Launcher {
        // from defaults to OTHER, which shows no extra menu. forwardIntent may be null, and
        // ForwardIntentActivity.newIntent carries it.
        fun createIntent(context: Context, forwardIntent: Intent?, from: From = From.OTHER): Intent {
            val intent = ForwardIntentActivity.newIntent(context, DirectDepositIntroActivity::class.java,
                    forwardIntent)
            intent.putExtra("com.torrevik.From", from)
            return intent
        }
    }

    /**
     * onCreateOptionsMenu uses this to choose the menu: BUDGET_ONBOARDING gets the setup menu,
     * CARD_ONBOARDING the skip menu, and OTHER the default one.
     */
    enum class From {
        BUDGET_ONBOARDING,
        CARD_ONBOARDING,
        OTHER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)

        val binding = DirectDepositIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)

        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)
        // The clipboard service is fetched once here so both copy methods can reuse it.
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // The cast throws if the extra is absent; createIntent always sets it.
        from = intent.getSerializableExtra("com.torrevik.From") as From

        presenter = CheckingAccountPresenter(
                this,
                customerRepository,
                accountRepository,
                tracking)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only the two onboarding branches inflate a menu and return true; OTHER leaves the
        // decision to the superclass.
        if (from == From.BUDGET_ONBOARDING) {
            menuInflater.inflate(R.menu.menu_setup_direct_deposit, menu)
            return true
        } else if (from == From.CARD_ONBOARDING) {
            menuInflater.inflate(R.menu.menu_skip, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // action_done opens the BUDGET_CREATED success screen with main passed as its next intent,
        // and action_skip jumps to the forward intent.
        if (item.itemId == R.id.action_done) {
            openSuccess()
            return true
        }

        if (item.itemId == R.id.action_skip) {
            openForwardIntent()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openSuccess() {
        val mainIntent = MainActivity.createIntent(this)
        startActivity(SuccessActivity.createIntent(this, AccountMilestone.BUDGET_CREATED, mainIntent))
    }

    private fun openForwardIntent() {
        startActivity(forwardIntent)
    }

    override fun onAccountSelected(account: Account) {
        routingNumberText.set(account.routingNumber)
        accountNumberText.set(account.accountNumber)
    }

    fun copyRoutingNumber() {
        // The first argument is only the clip's label; the copied text is whatever
        // routingNumberText currently holds.
        val clipData = ClipData.newPlainText("routingNumber", routingNumberText.get())
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this, R.string.direct_deposit_routing_copied, Toast.LENGTH_SHORT).show()
    }

    fun copyAccountNumber() {
        // Works the same way as copyRoutingNumber, but copies the account number and shows its own
        // toast.
        val clipData = ClipData.newPlainText("accountNumber", accountNumberText.get())
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(this, R.string.direct_deposit_account_copied, Toast.LENGTH_SHORT).show()
    }

    fun openSetupDirectDeposit() {
        // The same forward intent is passed on to the setup screen.
        startActivity(SetupDirectDepositActivity.newIntent(this, forwardIntent))
    }
}
