/*
 * Contract for showing one investment event's details or an empty state. The investment,
 * upcoming-savings and upcoming-transfer events may each be null, while the transfer state is
 * always required.
 */
package app.transfers2

import app.awaits.BasePresenter
import com.torrevik.data.models.InvestmentEvent
import com.torrevik.data.models.UpcomingSavingsEvent
import com.torrevik.data.models.UpcomingTransferEvent

interface InvestmentEventView : BasePresenter {
    fun showEventsEmpty()
    fun showEventDetails(event: InvestmentEvent?, upcomingSavingsEvent: UpcomingSavingsEvent?, upcomingTransferEvent: UpcomingTransferEvent?, transferState: InvestmentEvent.TransferState)
}
