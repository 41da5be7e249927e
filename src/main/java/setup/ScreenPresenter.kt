/*
 * Maps IntroductionView calls onto the navigator: showWelcome calls onBack and showSetupError
 * calls onNext. After detachView, every call does nothing.
 */
package setup

import app.introduction.IntroductionNavigator
import app.introduction.IntroductionView

/** Delegates incoming calls to the view.  */
class ScreenPresenter(view: IntroductionNavigator) : IntroductionView {

    private var view: IntroductionNavigator? = view

    override fun showWelcome() {
        view?.onBack()
    }

    override fun showSetupError() {
        view?.onNext()
    }

    override fun detachView() {
        view = null
    }
}
