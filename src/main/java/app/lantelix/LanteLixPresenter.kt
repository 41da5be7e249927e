/*
 * A presenter contract that adds a subscribe call to BasePresenter.
 */
package app.lantelix

import app.awaits.BasePresenter

interface LanteLixPresenter :
    BasePresenter {
    fun subscribe()
}
