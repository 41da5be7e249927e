/*
 * Shows the bank-linking explanation screen and acts as the LinkBankView for a
 * LinkBankPresenterImpl, which makes the decisions. onCreate injects dependencies, decodes the
 * entry point from the intent extra, inflates the layout and wires the link button to
 * presenter.onContinue. It then builds the presenter with the onboarding flag. The presenter calls
 * back into showPricingCopy, showProgress, launchLinkFlow, cancelSetupDialog and
 * navigateToFundingSource. The forward intent this activity received is handed on to both the link
 * flow and the funding source screen.
 */
package com.torrevik.onboarding.linkbank.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.ForwardIntentActivity
import app.bank.usecases.BankUseCaseFactory
import app.common.QFeatures
import app.common.rxutils.ifTrue
import app.components.ButtonPrimaryCoordinator
import app.data.ToggleState
import app.databinding.LinkBankInfoBinding
import app.dialog.Dialogs
import app.goals4.BrokenBankConnectionHandler
import app.goals4.EntryPoint
import app.membership.provider.MembershipUseCaseFactory
import app.onboarding.linkbank.LinkBankPresenter
import app.onboarding.linkbank.LinkBankView
import app.onboarding.linkbank.presenter.LinkBankPresenterImpl
import app.ui.view.setVisible
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.accounts.views.FundingSourceActivity
import io.reactivex.Observable
import javax.inject.Inject

class LinkBankInfoActivity : ForwardIntentActivity(), LinkBankView {

    @Inject
    lateinit var banksRepository: BankUseCaseFactory

    @Inject
    lateinit var membershipRepository: MembershipUseCaseFactory

    @Inject
    lateinit var appSessionState: ToggleState

    @Inject
    lateinit var features: QFeatures

    private lateinit var presenter: LinkBankPresenter

    // Onboarding when the session flag is set or the screen was opened from onboarding
    private val onboardingFlow by lazy { appSessionState.isEnabled() or (contextOrigin == EntryPoint.ONBOARDING) }
    /**
     * The lazy value reads contextOrigin, which is lateinit, so the first call must come after
     * onCreate assigns it at the intent-decoding step. An earlier call throws. Because `or` does
     * not short-circuit, contextOrigin is read even when the session flag is already enabled.
     * After the first call the result stays fixed for this activity instance.
     */
    private fun isOnboardingFlow() = onboardingFlow

    private lateinit var binding: LinkBankInfoBinding
    private lateinit var contextOrigin: EntryPoint

    private fun onContinueClick(@Suppress("UNUSED_PARAMETER") view: View?) = presenter.onContinue()

    companion object {
        fun createIntent(
            context: Context,
            contextOrigin: EntryPoint = EntryPoint.UNSPECIFIED,
            forwardIntent: Intent? = null
        ): Intent {
            // The entry point travels as its ordinal. For example, EntryPoint.ONBOARDING is stored
            // as its index in EntryPoint.values(), and onCreate turns it back by indexing that
            // same array.
            return ForwardIntentActivity.newIntent(context, LinkBankInfoActivity::class.java, forwardIntent)
                .putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
        }
    }

    override fun showPricingCopy(pricingCopy: String) {
        binding.infoSubText.text = pricingCopy
    }

    override fun launchLinkFlow() {
        BrokenBankConnectionHandler.openPlaid(this, forwardIntent)
    }

    override fun cancelSetupDialog(): Observable<Boolean> {
        return Dialogs.ConfirmDialogBuilder(this)
            .setMessageRes(R.string.cancel_setup_message)
            .setNegativeButton(R.string.continue_setup)
            .show
    }

    override fun onBackPressed() {
        // Default back navigation runs only through ifTrue on the presenter's shouldHandleBack
        // result, so the presenter decides whether the screen closes.
        presenter.shouldHandleBack().ifTrue { super.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.applicationComponent.inject(this)
        if (savedInstanceState == null) {
            // The view event is logged only on first creation, not when the activity is recreated
            // with saved state.
            tracking.logLinkBankInfoViewed()
        }

        // A missing extra falls back to UNSPECIFIED. An int outside the range of
        // EntryPoint.values() would throw on the array index.
        contextOrigin = EntryPoint.values()[intent.getIntExtra(
                "com.torrevik.ContextOrigin", EntryPoint.UNSPECIFIED.ordinal
        )]

        binding = LinkBankInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            // The home logo is shown only outside the onboarding flow.
            initToolbar(
                    "",
                    toolbar = it.toolbarBinding.toolbar,
                    logoHome = isOnboardingFlow().not()
            )
            it.linkButton.coordinator =
                    ButtonPrimaryCoordinator(getString(R.string.link_bank_button_text), this::onContinueClick)
        }

        // The presenter is built after binding is assigned, so callbacks such as showProgress and
        // showPricingCopy can safely touch the views.
        presenter = LinkBankPresenterImpl(
            view = this,
            banksRepository = banksRepository,
            membershipRepository = membershipRepository,
            isOnboardingFlow = isOnboardingFlow(),
            features = features
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached on destroy so it holds no reference to this finished view.
        presenter.detachView()
    }

    override fun showProgress(show: Boolean) {
        binding.progressBar.setVisible(show)
    }

    override fun navigateToFundingSource() {
        startActivity(FundingSourceActivity.createIntent(this, forwardIntent))
    }
}
