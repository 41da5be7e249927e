/*
 * Lets a presenter display a country name, which may be null.
 */
package referral.contract

import app.awaits.BasePresenter

interface CountryPickerView : BasePresenter {
    fun showCountry(country: String?)
}
