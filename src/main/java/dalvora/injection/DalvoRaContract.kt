/*
 * Actions DalvoRaPresenter offers its screen, beyond those in BasePresenter.
 */
package dalvora.injection

import app.awaits.BasePresenter

interface DalvoRaContract : BasePresenter {
    fun onGoalConfirmed()
    fun loadDalvoRa()

    fun setAutoSaveEnabled(autoSaveEnabled: Boolean)
}
