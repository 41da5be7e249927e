/*
 * Declares the card screen's presenter actions for verification, locking, details and resume.
 */
package mycard

import app.awaits.BasePresenter

interface CardPresenter : BasePresenter {

    fun onCardDetailsVerified(referenceCode: String)

    fun toggleCardLocked(isLocked: Boolean)

    fun onCardDetailsClicked()

    fun onResume()
}
