/*
 * Screen contract through which the presenter displays one loaded check.
 */
package app.vellara

import app.awaits.BaseView
import com.torrevik.data.models.Check

interface CheckDetailView : BaseView {
    fun showCheck(check: Check)
}
