/*
 * View contract for employer entry that fills in the employer text and moves on to the next step.
 */
package funding2

import app.awaits.BaseView

interface EmployerEntryView: BaseView {
    fun showNext()
    fun setEmployer(employer: String)
}
