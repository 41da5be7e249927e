/*
 * Extends BaseView with passcode operations: clearing it, observing an enabled flag as an
 * Observable, and setting enabled and locked flags.
 */
package app.passcode

import app.awaits.BaseView
import io.reactivex.Observable

interface PasscodeStateSource: BaseView {

    fun clearPasscode()
    fun observeEnabled(): Observable<Boolean>
    fun setState(enabled: Boolean, locked: Boolean, showPasscodeNow: Boolean)
    fun setLocked(locked: Boolean)
}
