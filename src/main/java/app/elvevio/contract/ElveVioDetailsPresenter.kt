package app.elvevio.contract

import app.awaits.BasePresenter

/**
 * Loads one week's insights for its page.
 */
interface ElveVioDetailsPresenter : BasePresenter {
    fun loadInsights()
}
