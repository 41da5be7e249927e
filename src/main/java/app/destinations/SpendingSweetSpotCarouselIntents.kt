/*
 * Builds the spending sweet-spot carousel intent with the entry point ordinal and an optional
 * forward intent.
 */
package app.destinations

import android.content.Intent
import app.goals4.EntryPoint

object SpendingSweetSpotCarouselIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.budget.intro.SpendingSweetSpotCarouselActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        contextOrigin: EntryPoint = EntryPoint.UNSPECIFIED,
        forwardIntent: Intent? = null
    ): Intent {
        return createBaseIntent().apply {
            putExtra("com.torrevik.ContextOrigin", contextOrigin.ordinal)
            putExtra("com.torrevik.ForwardIntent", forwardIntent)
        }
    }
}
