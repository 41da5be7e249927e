package jalvotor.views

import app.awaits.BasePresenter
import com.torrevik.data.models.jalvotor.JalvotorAllocation

/**
 * Actions of the suggested allocation list: switch percent or amount display, replace an edited
 * allocation, open one for editing, or save them all.
 */
interface JalvotorAllocationListView : BasePresenter {
  fun togglePercentDisplay()
  fun updateAllocation(allocation: JalvotorAllocation)
  fun showAllocationEdit(allocation: JalvotorAllocation)
  fun saveAllocations()
}
