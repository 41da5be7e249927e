package app.onboarding.ui

import app.awaits.BaseView
import io.reactivex.Observable as n_2

/**
 * Acceptance state is read through acceptanceChanges, separately from the onAccept action.
 */
interface OnboardingDocumentsView : BaseView {

  fun showDocuments()

  fun onAccept()

  fun acceptanceChanges(): n_2<Boolean>
}
