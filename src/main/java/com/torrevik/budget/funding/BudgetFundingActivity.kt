/*
 * Offers ways to fund a newly created budget: a manual transfer, direct-deposit setup, or skipping
 * straight to a success screen. It must be started with a Cents suggested-target extra, as
 * createIntent adds. onCreate passes that extra, together with the injected customer and account
 * use cases, to GoalFundingPresenterImpl. The presenter drives the screen through the
 * GoalFundingView methods, which write the observable fields bound to the layout. Every exit
 * passes on forwardIntent, or an intent for MainActivity when there is none, as the screen to
 * reach afterwards.
 */
package com.torrevik.budget.funding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import activitybase.ForwardIntentActivity
import app.account.provider.AccountUseCaseFactory
import app.budget.databinding.FundingBinding
import app.customer.CustomerUseCases
import app.databinding.ObservableString
import app.funding.inject.GoalFundingPresenter
import app.funding.inject.GoalFundingPresenterImpl
import app.funding.inject.GoalFundingView
import app.model.AccountMilestone
import budget.injection.injectBudgetFunding
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import com.torrevik.transfers.views.TransferActivity
import money.MoneyFormatter
import javax.inject.Inject

class BudgetFundingActivity : ForwardIntentActivity(), GoalFundingView {

    @Inject
    lateinit var customerRepository: CustomerUseCases

    @Inject
    lateinit var accountRepository: AccountUseCaseFactory

    private lateinit var presenter: GoalFundingPresenter

    /**
     * Starts false; only setFormEnabled changes it.
     */
    val loading = ObservableBoolean(false)
    val targetAmountText = ObservableString("$")
    val contributionAmountText = ObservableString("$")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the presenter is built from the injected use cases.
        injectBudgetFunding(QApplication.getApplicationComponent())

        val binding = DataBindingUtil.setContentView<FundingBinding>(this, R.layout.activity_budget_funding)
        binding.setFundingActivity(this)

        setupToolbar(binding.toolbar)

        // requireNotNull throws IllegalArgumentException when the extra is missing, so the launch
        // intent has to carry it, as createIntent's does.
        val suggestedTarget: Cents = requireNotNull(intent.getParcelableExtra(INTENT_SUGGESTED_TARGET_AMOUNT))
        presenter = GoalFundingPresenterImpl(this, customerRepository, accountRepository, suggestedTarget)

        // Logged only on a fresh start, not after recreation from saved state.
        if (savedInstanceState == null) {
            tracking.logBudgetFundingViewed()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_budget_funding, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_skip -> {
                // Skipping goes straight to the success screen with the BUDGET_CREATED milestone
                // and makes no transfer.
                goToSuccess()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun goToSuccess() {
        startActivity(SuccessActivity.createIntent(
                this,
                AccountMilestone.BUDGET_CREATED,
                forwardIntent ?: MainActivity.createIntent(this)
        ))
    }

    fun startFunding() {
        // Only asks the presenter to reload accounts; this activity responds through whichever
        // view callbacks follow.
        presenter.refreshAccounts()
    }

    fun openDirectDepositIntro() {
        startActivity(DirectDepositIntroActivity.createIntent(
                this,
                forwardIntent ?: MainActivity.createIntent(this),
                DirectDepositIntroActivity.From.BUDGET_ONBOARDING
        ))
    }

    //////////////////////////////////////////////////
    // GoalFundingView

    override fun setFormEnabled(enabled: Boolean) {
        // Stores the flag exactly as given in loading.
        loading.set(enabled)
    }

    override fun showAvailableBalance(amount: Cents) {
        // The available balance goes into targetAmountText and uses formatCents, not the fractions
        // formatter used for the target.
        targetAmountText.set(MoneyFormatter.formatCents(amount))
    }

    override fun showTargetAmount(amount: Cents) {
        // The target amount is shown in contributionAmountText, formatted with fractions.
        contributionAmountText.set(MoneyFormatter.formatCentsWithFractions(amount, false))
    }

    override fun showFundingAccounts(
            amount: Cents,
            sourceId: Id.AccountId?,
            destId: Id.AccountId?
    ) {
        // Logs the manual transfer, then opens TransferActivity with the given accounts and
        // amount. It also passes the same success intent that the skip path uses.
        tracking.logBudgetManualTransfer()
        startActivity(TransferActivity.createIntent(
                this,
                sourceId,
                destId,
                amount,
                SuccessActivity.createIntent(
                        this,
                        AccountMilestone.BUDGET_CREATED,
                        forwardIntent ?: MainActivity.createIntent(this)
                ),
                false
        ))
    }

    //////////////////////////////////////////////////

    companion object {
        private const val INTENT_SUGGESTED_TARGET_AMOUNT = "com.torrevik.SuggestedTargetAmount"

        /**
         * Builds the launch intent through ForwardIntentActivity.newIntent so forwardIntent
         * carries over, then adds the target that onCreate requires.
         */
        fun createIntent(context: Context, targetAmount: Cents, forwardIntent: Intent?): Intent {
            val launchIntent = ForwardIntentActivity.newIntent(context, BudgetFundingActivity::class.java, forwardIntent)
            launchIntent.putExtra(INTENT_SUGGESTED_TARGET_AMOUNT, targetAmount)
            return launchIntent
        }
    }
}
