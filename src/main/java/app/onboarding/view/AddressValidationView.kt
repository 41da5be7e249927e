/*
 * Declares one presenter call that validates a personal address, with the business address
 * defaulting to null when omitted.
 */
package app.onboarding.view

import app.awaits.BasePresenter
import com.torrevik.data.models.Address

interface AddressValidationView : BasePresenter {

    /**
     * Called to validate customer addresses.
     */
    fun validateCustomerAddresses(personal: Address, business: Address? = null)

}
