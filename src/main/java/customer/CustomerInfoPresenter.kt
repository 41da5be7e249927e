/*
 * Presenter contract with one trigger to load customer information.
 */
package customer

import app.awaits.BasePresenter

interface CustomerInfoPresenter : BasePresenter {
    fun load()
}
