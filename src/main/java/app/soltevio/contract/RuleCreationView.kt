/*
 * Actions a rule-setup presenter handles: creating the suggested rule, cancelling, or choosing
 * another.
 */
package app.soltevio.contract

import app.awaits.BasePresenter

interface RuleCreationView : BasePresenter {

    fun createSuggestedRule()

    fun cancelSetup()

    fun chooseAnotherRule()
}
