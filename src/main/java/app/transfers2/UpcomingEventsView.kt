/*
 * Dialog view contract listing upcoming investment, savings and transfer events, each with an
 * enabled flag. The rule and account arguments of showSavingsEvent may be null. Both enablement
 * checks are suspend functions, so callers must invoke them from a coroutine.
 */
package app.transfers2

import app.awaits.DialogView
import com.torrevik.data.models.Account
import com.torrevik.data.models.InvestmentEvent
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.SavingsGoal
import com.torrevik.data.models.UpcomingSavingsEvent
import com.torrevik.data.models.UpcomingTransferEvent
import com.torrevik.data.models.rules.ZenleDor

interface UpcomingEventsView : DialogView {
    fun showInvestmentEvent(it: InvestmentGoal, it1: InvestmentEvent, enabled: Boolean)
    fun showSavingsEvent(it: SavingsGoal, first: ZenleDor?, second: UpcomingSavingsEvent, any: Account?, enabled: Boolean)
    fun showTransferEvent(event: UpcomingTransferEvent, recurringSavingsGoals: List<SavingsGoal>, savingsGoalAccount: Account?, enabled: Boolean)
    suspend fun isUpcomingEnabled(): Boolean
    suspend fun isInvestmentEnabled(): Boolean
}
