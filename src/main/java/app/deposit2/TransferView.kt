package app.deposit2

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate as m_2

/**
 * Screen contract for showing a transfer's reference, amount and date, then success.
 */
interface TransferView : BasePresenter {
  fun showTransferDetails(referenceId:String, amount: Cents, date: m_2)
  fun showSuccess()
}
