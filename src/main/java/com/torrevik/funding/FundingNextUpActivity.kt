/*
 * Shows one step of the funding setup flow for the FundingMethod passed in the intent, then routes
 * the user onward. onCreate builds a FundingMethodPresenter with this activity as its FundingView.
 * The show*Setup callbacks fill sectionText, bodyText and image, which the layout reads through
 * binding.setActivity(this). The show*Details and showDefaultAccounts callbacks start the next
 * screen, each with a forward intent: transfers lead back here for RECURRING_FUNDING, the
 * recurring screen leads back here for DIRECT_DEPOSIT, and direct deposit leads to
 * FundingOutroActivity, which back press also opens.
 */
package com.torrevik.funding

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.customer.CustomerUseCases
import app.databinding.FundingNextUpBinding
import app.databinding.ObservableString
import app.funding3.FundingMethodPresenter
import app.funding3.FundingPresenter
import app.funding3.FundingView
import activitybase.BaseActivity
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.funding.FundingMethod
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity
import com.torrevik.funding.drarenor.views.DrareNorActivity
import com.torrevik.transfers.views.TransferActivity
import javax.inject.Inject

class FundingNextUpActivity : BaseActivity(), FundingView {

    @Inject
    lateinit var customerRepository: CustomerUseCases

    private lateinit var presenter: FundingPresenter

    val sectionText = ObservableString()
    val bodyText = ObservableString()
    /**
     * Only the show*Setup callbacks set this; reading it before one of them runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var image: Drawable
        private set

    companion object Launcher {
        fun createIntent(context: Context, method: FundingMethod): Intent {
            val intent = Intent(context, FundingNextUpActivity::class.java)
            // The key must match the one read in onCreate, where the value is cast back to
            // FundingMethod.
            intent.putExtra("com.torrevik.funding.Type", method)
            return intent
        }
    }

    /**
     * Replaces the default back behaviour entirely, because super is not called: back always moves
     * forward to the outro screen.
     */
    override fun onBackPressed() {
        startActivity(FundingOutroActivity.createIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the presenter is built, because customerRepository is
        // lateinit.
        QApplication.getApplicationComponent().inject(this)
        val binding = DataBindingUtil.setContentView<FundingNextUpBinding>(this, R.layout.activity_funding_next_up)
        binding.setActivity(this)

        // The cast throws if the extra is absent, so this activity has to be started through
        // createIntent.
        val type = intent.getSerializableExtra("com.torrevik.funding.Type") as FundingMethod
        presenter = FundingMethodPresenter(this, customerRepository, type)

        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        tracking.logFundCardIntroShown(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showDirectDepositSetup() {
        sectionText.set(getString(R.string.funding_next_up_dd_section_text))

        val header = getString(R.string.funding_next_up_dd_header_text)
        val description = getString(R.string.funding_next_up_dd_description_text)
        // Header and description are joined by a single space into one body string.
        bodyText.set(header + " " + description)

        // The !! throws if the drawable resource cannot be loaded.
        image = ContextCompat.getDrawable(this, R.drawable.ic_direct_deposit_large)!!
    }

    override fun showDirectDepositDetails() {
        // CARD_ONBOARDING makes the intro screen show the skip menu, and its action opens the
        // outro intent passed here.
        startActivity(DirectDepositIntroActivity.createIntent(this,
                FundingOutroActivity.createIntent(this),
                DirectDepositIntroActivity.From.CARD_ONBOARDING))
    }

    override fun showManualTransferSetup() {
        val header = getString(R.string.funding_next_up_manual_transfer_header_text)
        val description = getString(R.string.funding_next_up_manual_transfer_description_text)

        sectionText.set(getString(R.string.funding_next_up_manual_transfer_section_text))
        bodyText.set(header + " " + description)

        image = ContextCompat.getDrawable(this, R.drawable.ic_manual_transfer_large)!!
    }


    override fun showRecurringSetup() {
        sectionText.set(getString(R.string.funding_next_up_recurring_section_text))

        val header = getString(R.string.funding_next_up_recurring_header_text)
        val description = getString(R.string.funding_next_up_recurring_description_text)
        bodyText.set(header + " " + description)

        image = ContextCompat.getDrawable(this, R.drawable.ic_recurring_funding_large)!!
    }

    override fun showRecurringDetails() {
        startActivity(DrareNorActivity.newIntent(this, null, true,
                FundingNextUpActivity.createIntent(this, FundingMethod.DIRECT_DEPOSIT)))
    }

    /**
     * Hands the reload to the presenter; nothing in this class calls it itself.
     */
    fun refresh() {
        presenter.loadFunding()
    }

    override fun showDefaultAccounts(externalAccountId: Id?, systemAccountId: Id?, amount: Cents?) {
        // The ids and the amount may each be null, and they are passed on unchanged.
        startActivity(TransferActivity.createIntent(this,
                externalAccountId,
                systemAccountId,
                amount,
                FundingNextUpActivity.createIntent(this, FundingMethod.RECURRING_FUNDING),
                true))
    }
}
