/*
 * View contract for showing four static screens: welcome, terms, privacy and help.
 */
package funding2

import app.awaits.BaseView

interface ActionView : BaseView {
    fun showWelcome()
    fun showTerms()
    fun showPrivacy()
    fun showHelp()
}
