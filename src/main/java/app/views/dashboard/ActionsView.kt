/*
 * View contract that shows or hides the primary and secondary actions and dismisses them.
 */
package app.views.dashboard

import app.awaits.BaseView

interface ActionsView: BaseView {

    fun showPrimaryAction()

    fun hidePrimaryAction()

    fun showSecondaryAction()

    fun hideSecondaryAction()

    fun dismissActions()
}
