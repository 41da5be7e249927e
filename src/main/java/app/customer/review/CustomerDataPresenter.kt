/*
 * Records a yes/no answer on backup withholding in the shared customer data. saveAnswer then
 * stores that object in preferences under the "customer" key and asks the view to show the
 * summary.
 */
package app.customer.review

import app.onboarding.view.ConsentView
import app.onboarding.view.CustomerSummaryView
import app.prefs.QPrefs
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData

class CustomerDataPresenter constructor(
  view: CustomerSummaryView,
  private val prefs: QPrefs,
  private val customerData: CustomerData,
  private val onboardingType: OnboardingType
) : ConsentView {

  private var view: CustomerSummaryView? = view

  override fun selectNo() {
    // The flag set last, here or in selectYes, is what saveAnswer saves.
    customerData.isSubjectToBackupWithholding = false
  }

  override fun selectYes() {
    customerData.isSubjectToBackupWithholding = true
  }

  override fun saveAnswer() {
    prefs.putObject("customer", customerData)
    // After detachView the save still happens, but no summary is shown.
    view?.showSummary(customerData, onboardingType)
  }

  override fun detachView() {
    this.view = null
  }

}
