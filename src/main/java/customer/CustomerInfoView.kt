/*
 * View contract offering two layouts: standard customer or DDA customer.
 */
package customer

import app.awaits.BaseView

interface CustomerInfoView : BaseView {
    fun showStandardCustomer()
    fun showDdaCustomer()
}
