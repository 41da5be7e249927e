/*
 * BasePresenter extension covering the end of loading, errors, retries and enabled state.
 */
package settings

import app.awaits.BasePresenter

interface SettingsView : BasePresenter {


    fun hideLoading()

    fun showError(message: String)

    fun onRetry()
    
    fun isEnabled(): Boolean

}
