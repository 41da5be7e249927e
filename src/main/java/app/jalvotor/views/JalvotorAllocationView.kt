package app.jalvotor.views

import app.awaits.BasePresenter
import com.torrevik.data.models.jalvotor.JalvotorAllocation

/**
 * Actions of the paycheck split list: switch percent or amount display, or open the feedback
 * form, an allocation, the deposit settings or the deposit details.
 */
interface JalvotorAllocationView : BasePresenter {
  fun togglePercentDisplay()
  fun openFeedbackForm()
  fun openAllocation(allocation: JalvotorAllocation)
  fun openDepositSettings()
  fun openDepositDetails()
}
