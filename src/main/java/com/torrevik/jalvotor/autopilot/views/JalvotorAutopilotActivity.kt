/*
 * Shows the autopilot intro while a JalvotorPaycheckSuggestionPresenter looks up the funding
 * account and a paycheck suggestion. onCreate sets the static texts and a placeholder bank icon,
 * then creates the presenter last, after the binding exists. showAccount swaps the placeholder for
 * the account's image, and showPaycheckSuggestionDetails replaces this screen with the paycheck
 * overview. The presenter is detached in onDestroy.
 */
package com.torrevik.jalvotor.autopilot.views

import activitybase.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.account.provider.AccountUseCaseFactory
import app.components.ParagraphCoordinator
import app.customer.CustomerUseCases
import app.databinding3.JalvotorAutopilotBinding
import app.jalvotor.di.JalvotorActivityInjector
import app.image2.ImageSource
import com.torrevik.QApplication
import com.torrevik.data.models.Account
import com.torrevik.R
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import jalvotor.JalvotorSuggestionView
import jalvotor.JalvotorView
import jalvotor.usecases.JalvotorUseCaseFactory
import taldedex.JalvotorPaycheckSuggestionPresenter
import javax.inject.Inject
import ui.coordinators.SquircleImageCoordinator
import ui.coordinators.TitleCenteredCoordinator

/**
 * Autopilot intro screen. JalvotorPaycheckSuggestionPresenter supplies the funding account and the
 * paycheck suggestion.
 */
class JalvotorAutopilotActivity : BaseActivity(), JalvotorSuggestionView {

    private lateinit var binding: JalvotorAutopilotBinding
    private lateinit var presenter: JalvotorView
    /**
     * Injected fields are filled by JalvotorActivityInjector in onCreate before the presenter
     * receives them.
     */
    @Inject
    lateinit var customerRepository: CustomerUseCases
    @Inject
    lateinit var accountRepository: AccountUseCaseFactory
    @Inject
    lateinit var jalvotorRepository: JalvotorUseCaseFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        JalvotorActivityInjector.injectAutopilot(this, QApplication.applicationComponent)

        // Logged only on first creation, not after recreation.
        if (savedInstanceState == null) tracking.logAutodetectingPaycheckViewed()

        binding = JalvotorAutopilotBinding.inflate(this.layoutInflater)

        binding.title.coordinator = TitleCenteredCoordinator(getString(R.string.autopilot_title))
        binding.description.coordinator = ParagraphCoordinator(getString(R.string.autopilot_description))
        // The placeholder stays until the presenter reports a funding account.
        binding
            .bankIcon
            .coordinator =
                SquircleImageCoordinator(
                    image = ImageSource.ResImage(com.torrevik.R.drawable.ic_bank_placeholder)
                )


        setContentView(binding.root)

        // Created after the binding and content view, so its callbacks can touch binding safely.
        presenter = JalvotorPaycheckSuggestionPresenter(this, customerRepository, accountRepository, jalvotorRepository)
    }


    override fun showPaycheckSuggestionDetails(jalvotorPaycheckSuggestionResponse: JalvotorPaycheckSuggestionResponse) {
        // finish() only schedules closing, so the following startActivity still runs, and back
        // from the overview skips this screen.
        finish()
        startActivity(JalvotorAutopilotPaycheckOverviewActivity.createIntent(this, jalvotorPaycheckSuggestionResponse))
    }

    override fun showAccount(fundingAccount: Account) {

        val component = binding.bankIcon

        // copy keeps the rest of the current icon coordinator and changes only the image.
        component.coordinator =
            component
                .coordinator
                .copy(
                    image = ImageSource.UrlImage(fundingAccount.displayImageUrl)
                )

    }


    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()

    }


    companion object {
        fun createIntent(context: Context) = Intent(context, JalvotorAutopilotActivity::class.java)
    }

}
