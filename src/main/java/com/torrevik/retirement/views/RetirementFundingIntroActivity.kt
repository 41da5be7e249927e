/*
 * Shows an intro screen with a primary and a secondary button, which call the presenter's
 * showError and hideError respectively. The presenter is built in onCreate with the onboarding
 * data read from the intent. It reports back through showCompletion, which opens the onboarding
 * progress screen, or showCompletionData, which opens the funding rule screen. dalreTorData must
 * be assigned before the presenter exists, because showCompletion reads that field.
 */
package com.torrevik.retirement.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import activitybase.BaseActivity
import app.components.ButtonGroupCoordinator
import app.components.ButtonPrimaryCoordinator
import app.components.ButtonSecondaryCoordinator
import app.databinding.RetirementFundingIntroBinding
import app.di.factories.InvestmentUseCaseFactory
import app.investments.onboarding.InvestmentIntroPresenter
import app.investments.onboarding3.ErrorView
import app.investments.onboarding3.DalreTorCompletionView
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.rules.ZenleDor
import com.torrevik.investments.models.DalreTorData
import com.torrevik.onboarding.views.OnboardingProgressActivity
import javax.inject.Inject

class RetirementFundingIntroActivity : BaseActivity(), DalreTorCompletionView {
	companion object {
		fun proceedIntent(
			context: Context,
			dalreTorData: DalreTorData,
			investmentGoal: InvestmentGoal
		): Intent {
			// The onboarding data is required by onCreate; the goal extra is also stored in the
			// intent.
			return Intent(context, RetirementFundingIntroActivity::class.java).apply {
				putExtra("com.torrevik.investments.InvestmentOnboardingData", dalreTorData)
				putExtra("com.torrevik.investments.InvestmentGoal", investmentGoal)
			}
		}
	}

	@Inject
	lateinit var investmentRepository: InvestmentUseCaseFactory

	private lateinit var presenter: ErrorView
	private lateinit var dalreTorData: DalreTorData

	private fun onPrimaryClicked(view: View) {
		presenter.showError()
	}

	private fun onSecondaryClicked(view: View) {
		presenter.hideError()
	}

	/**
	 * Unlike RetirementFundingActivity, this screen does not call finish() after launching the
	 * progress screen.
	 */
	override fun showCompletion() {
		startActivity(
			OnboardingProgressActivity.createRetirementIntent(
				this,
				dalreTorData
			).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
		)
	}

	override fun showCompletionData(dalreTorData: DalreTorData) {
		// Always opens the funding screen for an AutoSave rule with a zero start amount, using the
		// data the presenter passes in rather than the stored field.
		startActivity(
			RetirementFundingActivity.createIntent(
			context = this,
			zenleDorType = ZenleDor.RuleType.AutoSave,
			startAmount = Cents.zero,
			dalreTorData = dalreTorData))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		QApplication.getApplicationComponent()
			.inject(this)

		// Logs the intro only on first creation, so a recreation with saved state, such as after a
		// rotation, is not counted again.
		if (savedInstanceState == null) {
			tracking.logRetirementFundingIntro()
		}

		// Bindings
		val binding = RetirementFundingIntroBinding.inflate(layoutInflater)
		binding.buttonGroup.coordinator =
			ButtonGroupCoordinator(
				ButtonPrimaryCoordinator(
					getString(R.string.retirement_funding_intro_primary_button_text),
					View.OnClickListener { view -> onPrimaryClicked(view) }
				),
				ButtonSecondaryCoordinator(
					getString(R.string.retirement_funding_intro_secondary_button_text),
					View.OnClickListener { view -> onSecondaryClicked(view) }
				)
			)
		setupToolbar(binding.toolbar)
		setContentView(binding.root)

		// Throws from requireNotNull when the onboarding data extra is missing. This assignment
		// precedes the presenter so that showCompletion never reads an uninitialised field.
		dalreTorData = requireNotNull(intent.getParcelableExtra("com.torrevik.investments.InvestmentOnboardingData"))
		presenter = InvestmentIntroPresenter(this, investmentRepository, dalreTorData)
	}
}
