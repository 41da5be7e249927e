package app.passcode

import app.awaits.BaseView
import io.reactivex.Observable as n_2

interface PasscodeStateSource: BaseView {

    fun clearPasscode()
    fun observeEnabled(): n_2<Boolean>
    /**
     * Sets all three flags in one call, while setLocked changes only the locked flag.
     */
    fun setState(enabled: Boolean, locked: Boolean, showPasscodeNow: Boolean)
    fun setLocked(locked: Boolean)
}
