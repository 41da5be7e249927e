/*
 * Dialog contract that combines UI state setters with two suspending queries, one for a flag and
 * one for availability.
 */
package settings

import app.awaits.DialogView

interface SettingsPresenter : DialogView {


    fun showSuccess()

    fun showProgress()

    fun setVisible(visible: Boolean)

    fun setSwitchState(isEnabled: Boolean)


    suspend fun loadFlag(): Boolean

    fun dismiss()

    suspend fun isAvailable(): Boolean

}
