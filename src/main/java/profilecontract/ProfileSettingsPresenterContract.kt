package profilecontract

/**
 * What the profile settings screen asks of its presenter; onDetach releases the screen.
 */
interface ProfileSettingsPresenterContract {
    fun onAppVersionClick(isDebugBuild: Boolean)

    fun resetPassword()

    fun onLogoutClick()

    fun onDetach()
}
