/*
 * Declares the notification and marketing preferences screen: load, save and error states, setters
 * for each channel and category flag, and a documents display that accepts null.
 */
package app.onboarding.ui

import app.awaits.BaseView
import com.torrevik.data.models.preferences.customer.CustomerDocuments

import io.reactivex.Observable

interface PreferencesView : BaseView {

  fun showLoading()

  fun showNoChanges()

  fun showError()

  fun showRetry()

  fun showSaving()

  fun hideSaving()

  fun showSaved()

  /**
   * Sets sms, email and push together in one call, unlike the single-channel setters below.
   */
  fun setAllPreferences(sms: Boolean, email: Boolean, push: Boolean)

  fun setEmailPreferences(payday: Boolean, reminders: Boolean)

  fun setNewsletterEnabled(enabled: Boolean)

  fun setNotificationPreferences(payday: Boolean, reminders: Boolean)

  fun setMarketingEnabled(enabled: Boolean)

  fun setPushEnabled(enabled: Boolean)

  fun setSmsEnabled(enabled: Boolean)

  fun showDocuments(documents: CustomerDocuments?)

  /**
   * Email availability is returned as an Observable of Boolean, not as a direct value.
   */
  fun checkEmailAvailable(email: String): Observable<Boolean>
}
