/*
 * Holds the view only until detachView sets the reference to null.
 */
package app.presenter2

import jalvotor.contract.JalvotorPresenter
import jalvotor.contract.JalvotorView

class ViewPresenter(view: JalvotorView) : JalvotorPresenter {

    private var view: JalvotorView? = view

    override fun detachView() {
        view = null
    }
}
