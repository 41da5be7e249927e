package app.deposit2

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate

/**
 * Screen contract for showing a transfer's reference, amount and date, then success.
 */
interface TransferView : BasePresenter {
  fun showTransferDetails(referenceId:String, amount: Cents, date: LocalDate)
  fun showSuccess()
}
