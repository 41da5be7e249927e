/*
 * Decides which screen follows account opening once the balance presenter reports back, then
 * closes itself. onCreate builds BalancePresenterImpl with this activity as its view and the
 * injected customer use cases. The presenter answers through showNoBalance or showBalance. Each of
 * those starts a SuccessActivity chain, fades across and calls finish, so this screen leaves the
 * back stack. onDestroy detaches the view from the presenter.
 */
package com.torrevik.spending.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activitybase.BaseActivity
import app.balance.BalancePresenter
import app.balance.BalancePresenterImpl
import app.balance.BalanceView
import app.customer.CustomerUseCases
import app.model.AccountMilestone
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.main.views.MainActivity
import com.torrevik.spending.funding.FundSpendingAccountActivity
import com.torrevik.success.SuccessActivity
import javax.inject.Inject

class PrerequisiteForCardActivity : BaseActivity(), BalanceView {

    companion object {
        /**
         * Creates an intent for this Activity
         *
         * @param context the current context
         * @return intent to this activity
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PrerequisiteForCardActivity::class.java)
        }
    }

    @Inject
    lateinit var customerRepository: CustomerUseCases

    private lateinit var presenter: BalancePresenter

    /**
     * The chain is built from the inside out. The outer OPEN_ACCOUNT success screen carries the
     * PREREQUISITE_FOR_CARD_MET success screen as its follow-on intent, and that one carries
     * MainActivity.
     */
    override fun showNoBalance() {
        val intent = MainActivity.createIntent(this@PrerequisiteForCardActivity)
        val open = SuccessActivity.createIntent(
            this,
            AccountMilestone.PREREQUISITE_FOR_CARD_MET,
            intent
        )
        val success = SuccessActivity.createIntent(this, AccountMilestone.OPEN_ACCOUNT, open)

        startActivity(success)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * The balance amount is passed on to FundSpendingAccountActivity, whose onCreate requires it
     * as an extra.
     */
    override fun showBalance(amount: Cents) {
        val intent = FundSpendingAccountActivity.createIntent(this@PrerequisiteForCardActivity, amount)
        val success = SuccessActivity.createIntent(this, AccountMilestone.OPEN_ACCOUNT, intent)

        startActivity(success)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because customerRepository is lateinit and reading it before
        // it is assigned throws.
        QApplication.applicationComponent.inject(this)

        presenter = BalancePresenterImpl(this, customerRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
