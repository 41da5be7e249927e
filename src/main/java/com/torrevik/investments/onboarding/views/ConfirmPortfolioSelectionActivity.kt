/*
 * Shows a chosen portfolio for confirmation and, once it is confirmed, moves on to a forward
 * intent or closes. createIntent packs the goal id and portfolio as extras next to the forward
 * intent. onCreate injects dependencies, binds the layout to this activity, reads both extras back
 * and builds a SelectPortfolioPresenter from them. startPresenter hands confirmation to the
 * presenter, which answers through onPortfolioConfirmed, and onDestroy detaches the view from it.
 */
package com.torrevik.investments.onboarding.views

import activitybase.ForwardIntentActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.ConfirmPortfolioSelectionBinding
import com.torrevik.QApplication
import com.torrevik.R
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.InvestPortfolio
import app.di.factories.InvestmentUseCaseFactory
import dalretor.InvestIntroView
import dalretor.InvestSummaryView
import javax.inject.Inject
import investment.onboarding.SelectPortfolioPresenter

class ConfirmPortfolioSelectionActivity : ForwardIntentActivity(), InvestSummaryView {

  @Inject lateinit var investmentRepository: InvestmentUseCaseFactory

  private lateinit var presenter: InvestIntroView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    QApplication.getApplicationComponent().inject(this)
    // Logged only on a fresh start, not when the activity is recreated from saved state, so each
    // viewing is counted once.
    if (savedInstanceState == null) {
      tracking.logPortfolioWarningViewed()
    }

    val binding: ConfirmPortfolioSelectionBinding = DataBindingUtil.setContentView(this,
        R.layout.activity_confirm_portfolio_selection)
    binding.setActivity(this)

    val toolbar = binding.toolbarBinding.toolbar
    setupToolbar(toolbar)

    // Both extras are required. requireNotNull throws IllegalArgumentException if the activity was
    // started without them, which createIntent never does.
    val id: GoalId.InvestmentGoalId = requireNotNull(
        intent.getParcelableExtra<GoalId.InvestmentGoalId>(PARAM_INVESTMENT_GOAL_ID))
    val portfolio: InvestPortfolio = requireNotNull(
        intent.getParcelableExtra<InvestPortfolio>(PARAM_PORTFOLIO))
    presenter = SelectPortfolioPresenter(this, investmentRepository, id,
        portfolio)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the presenter's hold on this view. The presenter is lateinit, so this relies on
    // onCreate having run to completion.
    presenter.detachView()
  }

  override fun onPortfolioConfirmed() {
    // With a forward intent, it is launched with FLAG_ACTIVITY_CLEAR_TOP, replacing any flags it
    // had. Without one, this activity just finishes. The elvis branch fires only for a null
    // intent, because run returns Unit otherwise.
    forwardIntent?.run {
      this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      startActivity(this)
    } ?: finish()
  }

  fun startPresenter() {
    presenter.confirmPortfolio()
  }

  fun close() {
    finish()
  }

  companion object {
    private const val PARAM_INVESTMENT_GOAL_ID = "com.torrevik.investments.InvestmentGoalId"
    private const val PARAM_PORTFOLIO = "com.torrevik.investments.Portfolio"

    fun createIntent(
        context: Context,
        investmentGoalId: GoalId.InvestmentGoalId,
        investPortfolio: InvestPortfolio,
        forwardIntent: Intent
    ): Intent {
      // newIntent stores the forward intent; the two extras added here are the ones onCreate
      // requires.
      return ForwardIntentActivity.newIntent(
          context,
          ConfirmPortfolioSelectionActivity::class.java,
          forwardIntent
      )
          .apply {
            putExtra(PARAM_INVESTMENT_GOAL_ID, investmentGoalId)
            putExtra(PARAM_PORTFOLIO, investPortfolio)
          }
    }
  }
}
