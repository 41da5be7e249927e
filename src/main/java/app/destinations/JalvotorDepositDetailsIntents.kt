/*
 * Builds the intent for the Jalvotor deposit details screen, keyed by one deposit id.
 */
package app.destinations

import android.content.Intent

object JalvotorDepositDetailsIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.jalvotor.allocation.deposit.views.JalvotorDepositDetailsActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        depositId: String?
    ): Intent {
        // A null depositId is still put, as a null String extra.
        return createBaseIntent().putExtra("com.torrevik.jalvotor.DepositId", depositId)
    }
}
