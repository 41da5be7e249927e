/*
 * Shows the onboarding terms step: a title chosen by goal type, a description paragraph, an accept
 * button and a read-terms button. The DalreTorData from the intent goes into a
 * GoalCreationPresenter, and the buttons call that presenter. The presenter answers through the
 * InvestConfirmView methods, which enable or disable the buttons, open the terms link or go to the
 * success screen. onCreate assigns the presenter, and onDestroy detaches it.
 */
package com.torrevik.investments.onboarding.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import activitybase.BaseActivity
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.components.ParagraphCoordinator
import app.components.TitleSubCoordinator
import app.databinding.ActivityInvestTermsBinding
import app.di.factories.InvestmentUseCaseFactory
import app.model.AccountMilestone
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.investments.models.DalreTorData
import com.torrevik.main.views.MainActivity
import com.torrevik.success.SuccessActivity
import investment.onboarding.GoalCreationPresenter
import dalretor.InvestConfirmView
import dalretor.InvestReviewView
import javax.inject.Inject

class InvestTermsActivity : BaseActivity(), InvestConfirmView {

    @Inject
    lateinit var investmentRepository : InvestmentUseCaseFactory

    private lateinit var binding: ActivityInvestTermsBinding
    private lateinit var presenter : InvestReviewView

    companion object {
        fun createIntent(context: Context, dalreTorData: DalreTorData): Intent =
                Intent(context, InvestTermsActivity::class.java).apply {
                    // This key must match the one read in onCreate, or requireNotNull there
                    // throws.
                    putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QApplication.getApplicationComponent().inject(this)
        // Throws IllegalArgumentException if the activity was started without the onboarding data
        // extra, for example not through createIntent.
        val data = requireNotNull(intent.getParcelableExtra<DalreTorData>("com.torrevik.investments.InvestmentOnboardingData"))
        binding = ActivityInvestTermsBinding.inflate(layoutInflater)
        // INDIVIDUAL goals get the open-account title and RETIREMENT goals get the retirement
        // title; both use the same subtitle.
        binding.titleSubtitle.coordinator = TitleSubCoordinator(when (data.type) {
            InvestmentGoal.Type.INDIVIDUAL -> getString(R.string.investment_open_account_title)
            InvestmentGoal.Type.RETIREMENT -> getString(R.string.retirement_terms_title)
        }, getString(R.string.investment_terms_title))
        binding.paragraph.coordinator = ParagraphCoordinator(
                getString(R.string.investment_terms_description))
        // The lambdas read presenter only when a button is clicked, and clicks come after onCreate
        // has assigned presenter at its end.
        binding.buttonGroup.coordinator = ButtonGroupCoordinator(
                ButtonPrimaryCoordinator(getString(R.string.investment_terms_accept), { presenter.acceptTerms() }),
                ButtonSecondaryCoordinator(getString(R.string.investment_terms_read_terms), { presenter.openTerms() }))
        setupToolbar(binding.toolbarBinding.toolbar)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            // Logged only on first creation, so an instance recreated with saved state, for
            // example after rotation, does not log again.
            tracking.logInvestTermsViewed()
        }
        presenter = GoalCreationPresenter(this, data, investmentRepository)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        // Rebuilds the whole button group with one enabled flag, so disabling confirm also
        // disables the read-terms button.
        binding.buttonGroup.coordinator = ButtonGroupCoordinator(
                ButtonPrimaryCoordinator(getString(R.string.investment_terms_accept), { presenter.acceptTerms() }, enabled),
                ButtonSecondaryCoordinator(getString(R.string.investment_terms_read_terms), { presenter.openTerms() }, isEnabled = enabled)
        )
    }

    override fun openTermsUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openSuccess(successType: AccountMilestone) {
        // MainActivity is placed below SuccessActivity in the launched stack, so going back from
        // the success screen lands on MainActivity.
        startActivities(arrayOf(
                MainActivity.createIntent(this),
                SuccessActivity.createIntent(this, successType, null)))
    }
}
