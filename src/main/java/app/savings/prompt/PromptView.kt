package app.savings.prompt

import app.awaits.BaseView
import io.reactivex.Observable

/**
 * The presenter subscribes to showDialog and calls onNotNowClick when it emits true.
 */
interface PromptView : BaseView {
    /**
     * Open the dialog
     */
    fun showDialog(): Observable<Boolean>

    /**
     * Callback for pressing the 'not now' button
     */
    fun onNotNowClick()
}
