/*
 * Shows the customer's account and routing numbers and copies either one to the clipboard. The
 * public load methods forward to the presenter. The presenter fills both numbers through
 * showConfirmDialog, and showConfirm and hideConfirm copy the account number and the routing
 * number, each followed by a short toast. The clipboard manager is fetched in onCreate, so the
 * copy callbacks depend on onCreate having run.
 */
package com.torrevik.money.views

import accounts.factory.AccountUseCaseFactory
import activitybase.BaseActivity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.contribution.AccountListView
import app.contribution.ContributionConfirmView
import app.customer.provider.CustomerUseCaseFactory
import app.databinding.ObservableString
import app.databinding.PayOnlineBinding
import com.torrevik.QApplication
import com.torrevik.R
import javax.inject.Inject
import telretix.PayOnlinePresenter

@Suppress("DEPRECATION")
class PayOnlineActivity : BaseActivity(), ContributionConfirmView {

    @Inject
    lateinit var customerRepository: CustomerUseCaseFactory
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    private lateinit var clipboardManager: ClipboardManager

    private lateinit var presenter: AccountListView

    /**
     * Set only in showConfirmDialog; the copy methods read whatever these hold at the moment they
     * run.
     */
    private val routingNumber = ObservableString()
    private val accountNumber = ObservableString()

    fun getAccountNumber(): ObservableString {
        return accountNumber
    }

    fun getRoutingNumber(): ObservableString {
        return routingNumber
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        val binding = DataBindingUtil.setContentView<PayOnlineBinding>(this, R.layout.activity_pay_online)
        binding.setActivity(this)

        setupToolbar(binding.toolbar.toolbar)

        // Fetched before the presenter is created, since showConfirm and hideConfirm both use it.
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        presenter = PayOnlinePresenter(this, customerRepository, accountRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Forwards to presenter.showAccounts; no state in this activity changes here.
     */
    fun loadCustomerData() {
        presenter.showAccounts()
    }

    fun loadAccountData() {
        presenter.hideAccounts()
    }

    /**
     * The presenter's account value fills accountNumber and its bank value fills routingNumber;
     * either may be null.
     */
    override fun showConfirmDialog(account: String?, bank: String?) {
        accountNumber.set(account)
        routingNumber.set(bank)
    }

    override fun showConfirm() {
        // Each copy replaces the primary clip, labelled with the localized field name, so only the
        // last copied number remains on the clipboard.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(getString(R.string.account_number), accountNumber.get()))
        val toast = Toast.makeText(this, R.string.direct_deposit_account_copied, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun hideConfirm() {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(getString(R.string.routing_number), routingNumber.get()))
        val toast = Toast.makeText(this, R.string.direct_deposit_routing_copied, Toast.LENGTH_SHORT)
        toast.show()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PayOnlineActivity::class.java)
        }
    }

}
