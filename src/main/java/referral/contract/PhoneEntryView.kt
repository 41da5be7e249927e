package referral.contract

import app.awaits.BaseView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as g_2
import io.reactivex.Observable as n_2

interface PhoneEntryView : BaseView {
    fun showProgress()
    /**
     * The country code is passed as an Int, not as a formatted string.
     */
    fun showCountryCode(countryCode: Int)
    fun showPhoneNumber(phoneNumber: g_2)
    fun hideKeyboard()
    fun getDialogObservable(): n_2<MaterialDialog>
    fun showProgressAt(progress: Int, total: Int)
}
