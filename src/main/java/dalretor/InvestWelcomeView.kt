package dalretor

import app.awaits.BasePresenter

/**
 * Welcome view: show, advance, and finish.
 */
interface InvestWelcomeView : BasePresenter {
  fun showIntro()
  fun openCalculationInfo()
  fun finishIntro()
}
