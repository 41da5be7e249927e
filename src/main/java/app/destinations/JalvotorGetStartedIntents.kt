/*
 * Builds the intent for the Jalvotor get-started primer screen, storing the entry point as an Int
 * ordinal under the ContextOrigin key that other destinations also use.
 */
package app.destinations

import android.content.Intent
import app.goals4.EntryPoint

object JalvotorGetStartedIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.jalvotor.primer.views.JalvotorGetStartedActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    fun createIntent(
        contextOrigin: EntryPoint
    ): Intent {
        return createBaseIntent()
            .putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
    }

}
