/*
 * Builds the EvvaFen screen intent, carrying the EvvaFen record, the ContributionResponse and the
 * DeeplinkSource origin as three extras.
 */
package app.destinations

import android.content.Intent
import app.goals4.DeeplinkSource
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.EvvaFen

object EvvaFenIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.pwyw.views.EvvaFenActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        evvaFen: EvvaFen,
        contributionResponse: ContributionResponse,
        origin: DeeplinkSource
    ): Intent {
        // Intent.putExtra returns the same Intent, so the calls can be chained without apply.
        return createBaseIntent()
            .putExtra("com.torrevik.pwyw.EvvaFen", evvaFen)
            .putExtra("com.torrevik.pwyw.Amount", contributionResponse)
            .putExtra("com.torrevik.pwyw.EvvaFen.origin", origin)
    }
}
