package app.passcode

import app.awaits.BasePresenter

interface PasscodeView: BasePresenter {

    /**
     * Both flags default to false, so a bare call is neither animated nor visible.
     */
    fun onPasscodeToggled(animated: Boolean = false, visible: Boolean = false)
    fun onResume()
    fun onChangePasscode()
    fun onBiometricsToggled(checked: Boolean)

}
