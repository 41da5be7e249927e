package app.jalvotor.views

import app.awaits.BasePresenter
import com.torrevik.data.models.jalvotor.JalvotorAllocation

/**
 * Empty and loading states each have their own show and hide call.
 */
interface JalvotorAllocationView : BasePresenter {
  fun showEmpty()
  fun hideEmpty()
  fun showAllocation(allocation: JalvotorAllocation)
  fun showLoading()
  fun hideLoading()
}
