package profilecontract

import app.awaits.DialogView

/**
 * The profile settings screen as ProfileSettingsPresenter drives it: the two confirmations it
 * waits for, and where log-out, a sent reset and an internal tester's version tap lead.
 */
interface ProfileSettingsView : DialogView {
    suspend fun showResetPasswordDialog(): Boolean

    fun showPasswordResetSnackbar()

    suspend fun showLogoutDialog(): Boolean

    fun navigateToStart()

    fun openDebugMenu()
}
