/*
 * An immutable list item holding one criterion's reason, optional description and fulfilled flag,
 * bound as BR.viewModel into the criterion layout.
 */
package app.viewmodels.title

import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

class EligibilityCriterionViewModel(
    val reason: String,
    val description: String?,
    val isFulfilled: Boolean
) : BindableListItem() {

    override val bindingVariableId = BR.viewModel
    override val layoutResId = R.layout.viewmodel_invest_eligiblity_criterion
}
