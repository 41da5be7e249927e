package app.jalvotor.contracts

import app.awaits.BaseView
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * The presenter chooses between showing allocations and the empty state, and tells the view which
 * one.
 */
interface JalvotorView : BaseView {
    fun showAllocations(allocations: List<JalvotorAllocation>)
    fun showEmptyState()
    fun showTransfer(
        isDepositEnabled: Boolean,
        lastTransferTime: LocalDate,
        account: Account,
        transferAmount: Cents
    )

    /**
     * The changes-by date comes as a LocalDateTime; the skip sheet takes the next deposit date.
     */
    fun showStartDate(startDate: LocalDateTime)
    fun showSkipDepositSheet(nextDepositDate: LocalDate)
    fun hideProgress()
}
