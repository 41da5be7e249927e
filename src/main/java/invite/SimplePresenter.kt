/*
 * Forwards the continue action to the view; once dispose() has released the view, the action does
 * nothing.
 */
package invite

import melnofen.GoodChoicesPresenter
import melnofen.GoodChoicesView

/**
 * Presenter for showing a simple explanation screen.
 */
class SimplePresenter(
    view: GoodChoicesView
) : GoodChoicesPresenter {
    private var view: GoodChoicesView? = view

    override fun onContinue() {
        view?.proceed()
    }

    override fun dispose() {
        view = null
    }
}
