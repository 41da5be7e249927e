package dalretor

import app.awaits.BasePresenter

/**
 * Funding suggestion step: calculation info, set up a rule, or skip.
 */
interface InvestWelcomeView : BasePresenter {
  fun setUpFundingRule()
  fun openCalculationInfo()
  fun skipFunding()
}
