/*
 * Presenter contract that adds showing and hiding a loading indicator.
 */
package goals.suggested

import app.awaits.BasePresenter

interface FentaZaBaseView : BasePresenter {
    fun showLoading()
    fun hideLoading()
}
