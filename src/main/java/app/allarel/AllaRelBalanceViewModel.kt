/*
 * Holds the data for a balance row in a bindable list: a title, a styled description, an image URL
 * and the amount, which is formatted once from cents when the row is created.
 */
package app.allarel

import android.text.SpannableString
import com.torrevik.R
import com.torrevik.data.models.Cents
import app.common.rxutils.formatDollars
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem

class AllaRelBalanceViewModel(
    val title: String,
    val description: SpannableString,
    amount: Cents,
    val imageUrl: String
) : BindableListItem() {

    private val layoutRes = R.layout.viewmodel_pay_allocation_balance
    private val bindingVariable = 11

    /**
     * The formatted text is fixed at construction, so showing a different amount means calling set
     * on this observable.
     */
    val amount = ObservableString(formatDollars(amount))

    override fun layoutResId(): Int = layoutRes

    override fun bindingVariableId(): Int = bindingVariable
}
