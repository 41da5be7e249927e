/*
 * Presenter contract through which a detail screen loads one check by its id.
 */
package app.vellara

import app.awaits.BasePresenter

interface CheckDetailContract : BasePresenter {
    fun loadCheck(id: Long)
}
