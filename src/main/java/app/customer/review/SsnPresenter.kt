/*
 * Tracks whether the typed SSN is long enough to enable submit. It stores the submitted SSN in the
 * shared customer data and shows the review with that data when the credit check starts.
 */
package app.customer.review

import app.onboarding.view.CreditCheckView
import app.onboarding.view.CustomerReviewView
import com.torrevik.data.models.OnboardingType
import com.torrevik.data.models.preferences.customer.CustomerData

class SsnPresenter constructor(
  view: CustomerReviewView,
  private val data: CustomerData,
  private val onboardingType: OnboardingType
) : CreditCheckView {

  private var ssnValid = false
  private var view: CustomerReviewView? = view

  override fun onSsnTyped(input: String) {
    // Only notify the view when the validity changes
    val ssnValid = input.length >= 9
    if (ssnValid != this.ssnValid) {
      this.ssnValid = input.length >= 9
      view?.setSubmitEnabled(this.ssnValid)
    }
  }

  override fun saveSsn(ssnString: String) {
    data.ssn = ssnString
  }

  override fun onCreditCheckStart() {
    view?.showCustomerReview(data, onboardingType)
  }

  override fun detachView() {
    this.view = null
  }
}
