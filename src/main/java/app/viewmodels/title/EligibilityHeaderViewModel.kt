/*
 * A list item whose header text is picked from the EntryPoint at construction. Only SUGGEST_INVEST
 * and CONVERT_SAVINGS_TO_INVEST have text. Any other entry point throws IllegalStateException
 * while text is initialised, so the constructor itself fails.
 */
package app.viewmodels.title

import android.content.Context
import app.databinding.ObservableString
import app.goals4.EntryPoint
import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

class EligibilityHeaderViewModel(
    context: Context,
    contextOrigin: EntryPoint
) : BindableListItem() {

    override val bindingVariableId = BR.viewModel
    override val layoutResId = R.layout.viewmodel_invest_eligibility_header

    val text: ObservableString = ObservableString(getHeaderText(context, contextOrigin))

    private fun getHeaderText(context: Context, contextOrigin: EntryPoint): String = when (contextOrigin) {
        EntryPoint.SUGGEST_INVEST ->
            context.getString(R.string.this_goal_can_be_invested)
        EntryPoint.CONVERT_SAVINGS_TO_INVEST ->
            context.getString(R.string.get_more_from_your_savings)
        else -> throw IllegalStateException("Unknown context origin $contextOrigin")
    }
}
