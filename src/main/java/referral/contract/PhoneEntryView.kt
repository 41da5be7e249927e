/*
 * Describes a phone entry screen that shows a country code and a libphonenumber PhoneNumber,
 * reports progress as a count out of a total, and exposes dialogs as an RxJava stream.
 */
package referral.contract

import app.awaits.BaseView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import io.reactivex.Observable

interface PhoneEntryView : BaseView {
    fun showProgress()
    fun showCountryCode(countryCode: Int)
    fun showPhoneNumber(phoneNumber: PhoneNumber)
    fun hideKeyboard()
    fun getDialogObservable(): Observable<MaterialDialog>
    fun showProgressAt(progress: Int, total: Int)
}
