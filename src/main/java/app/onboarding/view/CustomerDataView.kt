package app.onboarding.view

import app.awaits.BaseView
import com.torrevik.data.models.preferences.customer.CustomerData

/**
 * Receives the whole CustomerData in one call, never null.
 */
interface CustomerDataView : BaseView {

    /**
     * called to show customer data.
     */
    fun showCustomerData(customerData: CustomerData)
}
