/*
 * Declares a single argument-free call for showing savings info.
 */
package app.investments.onboarding3

import app.awaits.BasePresenter

interface SavingsInfoView : BasePresenter {
    fun showInfo()
}
