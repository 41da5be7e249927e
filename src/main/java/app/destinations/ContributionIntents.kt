/*
 * Builds the intent for the contribution screen, carrying the amount in Cents and an optional
 * forward intent nested as an extra.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.models.Cents

object ContributionIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.pwyw.views.ContributionActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        amount: Cents,
        forwardIntent: Intent?
    ): Intent {
        return createBaseIntent().apply {
            putExtra("com.torrevik.Transfer.Amount", amount)
            // A null forwardIntent is still put, as a null Parcelable extra.
            putExtra("com.torrevik.ForwardIntent", forwardIntent)
        }
    }
}
