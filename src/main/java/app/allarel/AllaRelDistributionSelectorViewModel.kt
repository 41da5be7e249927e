/*
 * Backs a list row of buttons that choose how an allocation is split. A click is mapped by its
 * view id to an AllocationOption, and that option is passed to the supplied callback. Whether the
 * like-last-time choice is visible sets the row's margin.
 */
package app.allarel

import allocation.AllocationOption
import android.content.Context
import android.view.View
import com.torrevik.R
import app.common.rxutils.exhaustive
import app.soltevio.model.BindableListItem

class AllaRelDistributionSelectorViewModel(
    context: Context,
    val lastTimeVisible: Boolean,
    private val buttonCallback: (AllocationOption) -> Any
) : BindableListItem() {

    /**
     * Uses the small default margin when lastTimeVisible is true, and no margin otherwise.
     */
    val margin: Int = if (lastTimeVisible) {
        context.resources.getDimensionPixelOffset(R.dimen.default_margin_small)
    } else {
        0
    }

    private val bindingVariable = 11
    private val layoutRes = R.layout.viewmodel_pay_allocation_distribution_selector

    override fun layoutResId(): Int = layoutRes

    override fun bindingVariableId(): Int = bindingVariable

    fun onButtonClick(view: View) {
        // Only the three listed button ids are accepted; any other view id throws
        // IllegalStateException through error.
        when (view.id) {
            R.id.evenly -> buttonCallback(AllocationOption.EVENLY)
            R.id.like_last_time -> buttonCallback(AllocationOption.LIKE_LAST_TIME)
            R.id.randomly -> buttonCallback(AllocationOption.RANDOMLY)
            else -> error("Unknown button")
        }.exhaustive
    }
}
