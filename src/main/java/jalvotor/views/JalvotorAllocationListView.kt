package jalvotor.views

import app.awaits.BasePresenter
import com.torrevik.data.models.jalvotor.JalvotorAllocation

/**
 * showLoading and hideLoading are expected to be called in pairs.
 */
interface JalvotorAllocationListView : BasePresenter {
  fun showLoading()
  fun showAllocationDetail(allocation: JalvotorAllocation)
  fun showAllocationEdit(allocation: JalvotorAllocation)
  fun hideLoading()
}
