/*
 * Offers a one-time transfer into the new investment goal during onboarding, then moves on to the
 * contribution suggestion. createIntent nests the onboarding data inside a Bundle extra, and
 * onCreate unwraps it to build a DalreTorPresenter. Choosing to set up a transfer asks the
 * presenter, whose openTransfer callback starts TransferActivity for a result with request code
 * 10. A successful result goes back to the presenter through onActivityResult, and
 * openFundingSuggestion then opens InvestInitialFundingActivity and closes this screen. Skipping
 * ends in showRenvoNor, which logs the skip and closes.
 */
package com.torrevik.investments.onboarding.views

import activitybase.BaseActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.TitleSubAltCoordinator
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.preferences.customer.FundingAccount
import com.torrevik.investments.models.DalreTorData
import com.torrevik.transfers.models.TransferredRequest
import com.torrevik.transfers.views.TransferActivity
import investment.onboarding.DalreTorPresenter
import dalretor.InvestRenvoNorView
import dalretor.TransferView
import javax.inject.Inject

class InvestOneTimeFundingInfoActivity : BaseActivity(), InvestRenvoNorView {

    @Inject lateinit var investmentRepository: InvestmentUseCaseFactory
    @Inject lateinit var customerRepository: CustomerUseCases

    private lateinit var presenter: TransferView
    private lateinit var binding: app.databinding.InvestOneTimeFundingBinding

    companion object Launcher {
        fun createIntent(context: Context, dalreTorData: DalreTorData): Intent {
            // The data is stored under one key inside a Bundle that is itself stored under a
            // second key, so onCreate must read both keys. The return inside apply exits
            // createIntent, because apply is inline.
            Bundle().apply {
                putParcelable("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
                return Intent(context, InvestOneTimeFundingInfoActivity::class.java)
                        .putExtra("com.torrevik.investments.InvestmentOnboardingData.Bundle", this)
            }
        }
    }

    private fun onSetupTransferClicked(view: View) {
        presenter.setUpTransfer()
    }

    private fun onNotNowClicked(view: View) {
        presenter.skipTransfer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        QApplication.applicationComponent.inject(this)

        // Logged only on first creation, not when the activity is restored after a configuration
        // change.
        if (savedInstanceState == null) {
            tracking.logOneTimeTransferViewed()
        }

        binding = app.databinding.InvestOneTimeFundingBinding.inflate(layoutInflater)

        binding.titleSubtitle.coordinator = TitleSubAltCoordinator(
                getString(R.string.fund_your_goal),
                getString(R.string.invest_setup_transfer_text))

        binding.buttonGroup.coordinator =
                ButtonGroupCoordinator(
                        ButtonPrimaryCoordinator(getString(R.string.invest_setup_transfer_button),
                                View.OnClickListener {
                                    onSetupTransferClicked(it)
                                }),
                        ButtonSecondaryCoordinator(getString(R.string.not_now),
                                View.OnClickListener {
                                    onNotNowClicked(it)
                                })
                )


        binding.toolbar.toolbar.apply {
            setupToolbar(this)
        }

        setContentView(binding.rootView)

        val bundle = intent.getBundleExtra("com.torrevik.investments.InvestmentOnboardingData.Bundle")
                ?: throw IllegalArgumentException("Required value was null.")
        // A missing outer Bundle throws IllegalArgumentException, while a missing inner value
        // fails through !! with a NullPointerException.
        val dalreTorData = bundle.getParcelable<DalreTorData>("com.torrevik.investments.InvestmentOnboardingData")!!

        presenter = DalreTorPresenter(this, investmentRepository, customerRepository,
                dalreTorData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10 is the request code passed in openTransfer. Cancelled or failed transfers are
        // ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK answer must carry an intent, or the !! throws; an intent without the
            // TransferredRequest extra throws IllegalArgumentException.
            val transferredRequest = data!!.getParcelableExtra<TransferredRequest>("com.torrevik.transfer.TransferredRequest")
                    ?: throw IllegalArgumentException("Required value was null.")
            presenter.onTransferDone(transferredRequest)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun openFundingSuggestion(dalreTorData: DalreTorData,
                                 investmentGoal: InvestmentGoal,
                                 amountTransferredToGoal: Cents) {
        // Finishing here means pressing back on the suggestion screen does not return to this
        // step.
        startActivity(
                InvestInitialFundingActivity.createIntent(this,
                        dalreTorData, investmentGoal, amountTransferredToGoal))
        finish()
    }

    override fun openTransfer(fundingAccount: FundingAccount?, investmentGoalId: GoalId.InvestmentGoalId) {
        // A null funding account passes a null id; the request code must stay equal to the one
        // checked in onActivityResult.
        startActivityForResult(
                TransferActivity.createIntent(this, fundingAccount?.id, investmentGoalId, null),
                10
        )
    }

    /**
     * Logs the skipped transfer and closes without opening the suggestion screen.
     */
    override fun showRenvoNor() {
        tracking.logOneTimeTransferSkipped()
        finish()
    }
}
