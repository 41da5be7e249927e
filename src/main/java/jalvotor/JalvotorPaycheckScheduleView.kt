package jalvotor

import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import app.awaits.BaseView

/**
 * Amounts arrive as Cents. showAllocations takes the amount and schedule again instead of relying
 * on an earlier showSchedule call, so each display stands alone.
 */
interface JalvotorPaycheckScheduleView : BaseView {
    /**
     * Display the user's account
     */
    fun showAccount(account: Account)

    /**
     * Display information about the user's paycheck schedule
     */
    fun showSchedule(amount: Cents, schedule: Schedule)

    /**
     * Display the Jalvotor allocations for the given amount and schedule
     */
    fun showAllocations(amount: Cents, schedule: Schedule, allocations: List<JalvotorAllocation>)

    /**
     * Show the Jalvotor paycheck suggestion
     */
    fun showPaycheckSuggestion(jalvotorSuggestion: JalvotorPaycheckSuggestionResponse)
}
