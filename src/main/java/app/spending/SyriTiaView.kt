/*
 * This is the contract the presenter calls once a rating submission returns.
 */
package app.spending

import app.awaits.BaseView

interface SyriTiaView : BaseView {

    fun onSpendingUpdated()

}
