/*
 * A list item whose text is resolved once, at construction, from a fixed string resource. A later
 * locale change shows only after the item is rebuilt.
 */
package app.viewmodels.title

import android.content.Context
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

class EligibilityFooterViewModel(context: Context) : BindableListItem() {
    override val bindingVariableId = BR.viewModel
    override val layoutResId = R.layout.viewmodel_invest_eligibility_footer

    val text: ObservableString = ObservableString(getFooterText(context))

    private fun getFooterText(context: Context): String = context.getString(R.string.getting_started_with_investing_is_easy)
}
