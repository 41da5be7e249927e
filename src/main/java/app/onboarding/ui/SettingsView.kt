/*
 * Settings presenter: opening each section, plus onResume and onBack.
 */
package app.onboarding.ui

import app.awaits.BasePresenter

interface SettingsView : BasePresenter {

  fun showNotifications()

  fun showPrivacy()

  fun showTerms()

  fun showMarketing()

  fun showSupport()

  fun onResume()

  fun onBack()
}
