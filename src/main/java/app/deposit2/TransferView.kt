package app.deposit2

import app.awaits.BasePresenter
import com.torrevik.data.models.Cents
import org.joda.time.LocalDate

/**
 * Screen contract for saving a purchase's description, amount and date, or deleting it.
 */
interface TransferView : BasePresenter {
  fun savePurchase(description:String, amount: Cents, date: LocalDate)
  fun deletePurchase()
}
