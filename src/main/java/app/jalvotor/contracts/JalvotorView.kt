package app.jalvotor.contracts

import app.awaits.BaseView
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import org.joda.time.LocalDate as m_2
import org.joda.time.LocalDateTime as n_2

/**
 * The presenter chooses between showing allocations and the empty state, and tells the view which
 * one.
 */
interface JalvotorView : BaseView {
    fun showAllocations(allocations: List<JalvotorAllocation>)
    fun showEmptyState()
    fun showTransfer(
        isDepositEnabled: Boolean,
        lastTransferTime: m_2,
        account: Account,
        transferAmount: Cents
    )

    /**
     * The start date and the end date take different types.
     */
    fun showStartDate(startDate: n_2)
    fun showEndDate(endDate: m_2)
    fun hideProgress()
}
