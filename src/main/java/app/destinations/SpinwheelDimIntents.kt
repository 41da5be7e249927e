/*
 * Builds the intent for the Spinwheel dim screen; its only factory always sets the HasCreatedLoans
 * flag to true.
 */
package app.destinations

import android.content.Intent

object SpinwheelDimIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.spinwheel.dim.views.SpinwheelDimActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntentWithLoans(): Intent {
        return createBaseIntent().apply {
            putExtra("com.torrevik.spinwheel.HasCreatedLoans", true)
        }
    }
}
