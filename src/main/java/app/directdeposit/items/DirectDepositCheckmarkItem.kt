/*
 * A selectable deposit-type row in the direct-deposit list. It pairs a Deposit.Type and an amount
 * with a checked state and a text color that data binding observes. setChecked keeps the two
 * observables in step, and init applies the constructor's initial state through it.
 */
package app.directdeposit.items

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Deposit

class DirectDepositCheckmarkItem(context: Context, label: Int, val type: Deposit.Type, val amount: Int, isChecked: Boolean = false) : BindableListItem() {

    /**
     * label is a string resource id, resolved once at construction.
     */
    val label: String = context.getString(label)
    val checked = ObservableBoolean()
    /**
     * Despite its name, this holds a resolved color int from ContextCompat.getColor, not a
     * resource id.
     */
    val colorRes = ObservableInt()

    private val accentColor = ContextCompat.getColor(context, R.color.accent)
    private val blackColor = ContextCompat.getColor(context, R.color.torrevik_black)

    init {
        setChecked(isChecked)
    }

    /**
     * The color is set before the checked flag, so observers of checked already see the matching
     * color.
     */
    fun setChecked(isChecked: Boolean) {
        val color = if (isChecked) accentColor else blackColor
        colorRes.set(color)
        checked.set(isChecked)
    }

    override val layoutResId: Int = R.layout.viewmodel_direct_deposit_label_checkmark
    /**
     * This is the same variable id the input item uses.
     */
    override val bindingVariableId: Int = 11
}
