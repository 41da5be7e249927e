package app.destinations

import android.content.Intent
import com.torrevik.data.models.jalvotor.JalvotorAllocation

object JalvotorSpendingAllocationDetailIntents : ActivityDestination {
    private val activityClassName: String =
        "com.torrevik.jalvotor.allocation.detail.views.JalvotorSpendingAllocationDetailActivity"

    override fun getClassName(): String {
        return activityClassName
    }

    @JvmStatic
    fun createIntent(
        jalvotorAllocation: JalvotorAllocation
    ): Intent {
        // Shares the allocation key with the goal detail destination, so one JalvotorAllocation can
        // open either screen.
        return createBaseIntent().putExtra("com.torrevik.jalvotor.Allocation", jalvotorAllocation)
    }
}
