/*
 * Screen contract that can display a given allocation detail flow.
 */
package jalvotor.views

import app.awaits.BaseView
import com.torrevik.jalvotor.allocation.detail.model.JalvotorAllocationDetailFlow

interface JalvotorAllocationDetailView : BaseView {
  fun showDetailFlow(flow: JalvotorAllocationDetailFlow)
}
