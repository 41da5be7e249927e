/*
 * Ends the funding flow by checking the account and sending the user either to a success screen or
 * straight to the main screen. onCreate builds an AccountCheckPresenterImpl with this activity as
 * its AccountCheckView. refresh asks it to check the account, and showEligible or showIneligible
 * then decide where to go.
 */
package com.torrevik.funding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.customer.CustomerUseCases
import app.funding3.AccountCheckPresenter
import app.funding3.AccountCheckPresenterImpl
import app.funding3.AccountCheckView
import app.model.AccountMilestone
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import app.databinding.BaseFundingBinding
import javax.inject.Inject

class FundingOutroActivity : BaseActivity(), AccountCheckView {

    @Inject
    lateinit var customerRepository: CustomerUseCases

    private lateinit var presenter: AccountCheckPresenter

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, FundingOutroActivity::class.java)
        }
    }

    override fun showEligible() {
        // Show success screen
        val mainIntent = MainActivity.createIntent(this)
        // The main screen intent is handed to the success screen for the SPENDING_SETUP milestone
        // as the intent to continue with.
        startActivity(SuccessActivity.createIntent(this, AccountMilestone.SPENDING_SETUP, mainIntent))
    }

    override fun showIneligible() {
        startActivity(MainActivity.createIntent(this))
    }

    fun refresh() {
        // Nothing in this class calls refresh itself.
        presenter.checkAccount()
    }

    override fun onBackPressed() {
        // Back skips the success screen and goes straight to main, the same as for an ineligible
        // account.
        showIneligible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        val binding = DataBindingUtil.setContentView<BaseFundingBinding>(this, R.layout.activity_funding_outro)
        binding.setActivity(this)
        val toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)

        presenter = AccountCheckPresenterImpl(this, customerRepository)
        tracking.trackScreenViewed()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
