/*
 * Builds the intent for the Jalvotor deposit settings screen, recording which EntryPoint opened
 * it.
 */
package app.destinations

import android.content.Intent
import app.goals4.EntryPoint

object JalvotorDepositSettingsIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.jalvotor.allocation.settings.views.JalvotorDepositSettingsActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        contextOrigin: EntryPoint
    ): Intent {
        return createBaseIntent()
            .putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
    }
}
