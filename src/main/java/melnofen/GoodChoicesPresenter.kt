package melnofen

/**
 * Presenter of the good-choices explanation screen: continue moves on, dispose releases the view.
 */
interface GoodChoicesPresenter {
    fun onContinue()
    fun dispose()
}
