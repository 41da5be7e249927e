package dalretor

import app.awaits.BasePresenter

/**
 * Non-citizen step: removes the investment goal.
 */
interface InvestLoadingView : BasePresenter {
    fun removeGoal()
}
