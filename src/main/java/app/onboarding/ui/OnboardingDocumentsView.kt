/*
 * Documents step: acceptance changes arrive as an Observable of Boolean values.
 */
package app.onboarding.ui

import app.awaits.BaseView
import io.reactivex.Observable

interface OnboardingDocumentsView : BaseView {

  fun showDocuments()

  fun onAccept()

  fun acceptanceChanges(): Observable<Boolean>
}
