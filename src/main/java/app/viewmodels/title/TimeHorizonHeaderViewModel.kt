/*
 * A list item with no data that only selects the time-horizon header layout, bound through
 * BR.viewModel.
 */
package app.viewmodels.title

import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

class TimeHorizonHeaderViewModel : BindableListItem() {

    override val bindingVariableId = BR.viewModel
    override val layoutResId = R.layout.viewmodel_invest_time_horizon_header
}
