package app.passcode

import app.awaits.BasePresenter

interface PasscodeView: BasePresenter {

    /**
     * Both flags default to false, so a bare call turns the passcode off.
     */
    fun onPasscodeToggled(passCodeSet: Boolean = false, passcodeScreenCancelled: Boolean = false)
    fun onResume()
    fun onChangePasscode()
    fun onBiometricsToggled(checked: Boolean)

}
