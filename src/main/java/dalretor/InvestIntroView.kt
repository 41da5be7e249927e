package dalretor

import app.awaits.BasePresenter

/**
 * Intro step view; has only a single display call.
 */
interface InvestIntroView : BasePresenter {
    fun showIntroStep()
}
