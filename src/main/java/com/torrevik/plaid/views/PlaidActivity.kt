/*
 * Runs a Plaid Link bank-linking flow and then routes the user to the next screen. onCreate
 * injects the repositories and builds a LinkPresenter from optional institution and connection ids
 * in the intent. The presenter drives this screen through the LinkView callbacks: showName opens
 * Link with a token, Link results and events go back to the presenter, and showNoFunding or
 * showActiveFunding leave for the next screen. The presenter is assigned in onCreate, so every
 * callback that uses it must run after that.
 */
package com.torrevik.plaid.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.account.provider.AccountUseCaseFactory
import app.bank.usecases.BankUseCaseFactory
import app.gartedex.link.LinkPresenter
import app.customer.CustomerUseCases
import activitybase.ForwardIntentActivity
import plaidlink.LinkEventListener
import plaidlink.LinkView
import com.plaid.link.OpenPlaidLink
import com.plaid.link.Plaid
import com.plaid.link.configuration.LinkLogLevel
import com.plaid.link.configuration.LinkTokenConfiguration
import com.plaid.link.linkTokenConfiguration
import com.plaid.link.result.LinkExit
import com.plaid.link.result.LinkSuccess
import com.torrevik.QApplication
import com.torrevik.accounts.views.FundingSourceActivity
import com.torrevik.data.models.BankConnection
import javax.inject.Inject

class PlaidActivity : ForwardIntentActivity(), LinkView {
    /**
     * These are filled by applicationComponent.inject in onCreate, which must run before the
     * presenter is built from them.
     */
    @Inject lateinit var customerRepository: CustomerUseCases
    @Inject lateinit var banksRepository: BankUseCaseFactory
    @Inject lateinit var accountRepository: AccountUseCaseFactory

    /**
     * This is assigned in onCreate; reading it earlier, for example from a result callback, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: LinkEventListener

    /**
     * This is registered as a field initializer because launchers must be registered before the
     * activity is started. Any result that is neither LinkSuccess nor LinkExit is ignored.
     */
    private val linkLauncher: ActivityResultLauncher<LinkTokenConfiguration> =
        registerForActivityResult(OpenPlaidLink()) { result ->
            when (result) {
                is LinkSuccess -> presenter.onLinkSuccess(result)
                is LinkExit -> presenter.onLinkExit(result)
            }
        }

    override fun showNoFunding() {
        val fundingIntent = FundingSourceActivity.createIntent(this, forwardIntent)
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing FundingSourceActivity in the task and clears
        // the activities above it. finish then removes this screen.
        fundingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(fundingIntent)
        finish()
    }

    override fun showActiveFunding() {
        startActivity(forwardIntent)
        finish()
    }

    override fun showName(token: String) {
        // The listener is set before launch so that events raised while Link is open reach the
        // presenter. onDestroy removes it again.
        Plaid.setLinkEventListener { presenter.onLinkEvent(it) }
        linkLauncher.launch(
            linkTokenConfiguration {
                this.token = token
                logLevel = LinkLogLevel.ASSERT
                noLoadingState = true
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        // This is null when the intent came from createIntent, because only createConnectionIntent
        // adds this extra.
        val bankInstitutionId = intent.getStringExtra("com torrevik BankInstitutionId")
        // A stored id of 0 or less means there is no existing connection
        val bankConnectionId = intent.getLongExtra("com.torrevik.BankConnectionId", 0).takeIf { it > 0 }
        presenter = LinkPresenter(
            this,
            bankInstitutionId,
            bankConnectionId,
            customerRepository,
            accountRepository,
            banksRepository,
            tracking,
            packageName
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops the listener set in showName, which captures presenter, so it does not
        // outlive this activity.
        Plaid.clearLinkEventListener()
        presenter.onDestroy()
    }

    companion object {
        fun createIntent(context: Context, forwardIntent: Intent?): Intent {
            return ForwardIntentActivity.newIntent(context, PlaidActivity::class.java, forwardIntent)
        }

        fun createConnectionIntent(
            context: Context,
            bankConnection: BankConnection,
            forwardIntent: Intent?
        ): Intent {
            return ForwardIntentActivity.newIntent(
                context,
                PlaidActivity::class.java,
                forwardIntent
            ).apply {
                putExtra("com torrevik BankInstitutionId", bankConnection.bank.institutionId)
                // The id is stored as a Long to match getLongExtra in onCreate. If it were stored
                // as an Int, that read would get the default 0, which becomes null.
                putExtra("com.torrevik.BankConnectionId", bankConnection.id.toLong())
            }
        }
    }
}
