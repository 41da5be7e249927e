/*
 * Builds the intent for the goal allocation detail screen, passing one JalvotorAllocation.
 */
package app.destinations

import android.content.Intent
import com.torrevik.data.models.jalvotor.JalvotorAllocation

object JalvotorGoalAllocationDetailIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.jalvotor.allocation.detail.views.JalvotorGoalAllocationDetailActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        jalvotorAllocation: JalvotorAllocation
    ): Intent {
        // JalvotorSpendingAllocationDetailIntents uses this same key; the two destinations differ
        // only in the activity class they target.
        return createBaseIntent().putExtra("com.torrevik.jalvotor.Allocation", jalvotorAllocation)
    }
}
