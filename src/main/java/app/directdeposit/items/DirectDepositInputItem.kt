/*
 * The amount-entry row of the direct-deposit dialog. It checks the typed amount against the
 * current deposit type, shows the error text and turns the dialog's positive button on or off.
 * Checks run when the text changes, when the deposit type changes and when the field loses focus.
 * The hint also follows the type: a percent hint by default, a dollar hint for
 * Deposit.Type.amount.
 */
package app.directdeposit.items

import android.text.Editable
import android.view.View
import app.databinding.EmptyTextWatcher
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.R
import com.torrevik.data.models.Deposit

class DirectDepositInputItem(private val materialDialog: MaterialDialog) : BindableListItem() {

    val amountField = ObservableString()
    val errorField = ObservableString()
    val hintField = ObservableString()
    /**
     * Tracks whether amountET held focus on the last event, so a check runs only on a real
     * focus-to-blur change.
     */
    private var wasFocused = false
    private var depositType = Deposit.Type.percentage

    fun createFocusListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (v.id == R.id.amountET) {
                // This runs a check when the field goes from focused to unfocused. A blur with no
                // prior focus does not run one.
                if (wasFocused && !hasFocus) {
                    validateAmount()
                }
                // Updated after the check, so the next event compares against this one.
                wasFocused = hasFocus
            }
        }
    }

    fun createTextWatcher() =
            object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    validateAmount()
                }
            }

    init {
        // The default type is percentage, so the first hint matches it.
        hintField.set(materialDialog.context.getString(R.string.setup_direct_deposit_percents_hint))
    }

    fun setDepositType(type: Deposit.Type) {
        depositType = type
        if (type == Deposit.Type.amount) {
            hintField.set(materialDialog.context.getString(R.string.setup_direct_deposit_dollars_hint))
        } else {
            hintField.set(materialDialog.context.getString(R.string.setup_direct_deposit_percents_hint))
        }
        // A check runs here because bounds that passed for one type may fail for the other.
        validateAmount()
    }

    private fun validateAmount(): Boolean {
        val amount: Int
        val errorMessage = when {
            // requireNotNull throws if amountField holds null. An empty string instead gets the
            // "required" error.
            requireNotNull(amountField.get()).isEmpty() -> R.string.error_field_required
            else -> {
                // Text that is not a decimal integer, or is outside Int range, is treated as out
                // of bounds.
                amount = requireNotNull(amountField.get()).toIntOrNull() ?: 0
                // For percentage, 1 to 100 passes: "150" or "abc" (which becomes 0) gives the
                // percent error. For amount, 1 to 500000 passes: "500001" gives the dollar error.
                // A result of 0 means no error.
                when {
                    Deposit.Type.percentage == depositType
                            && (amount <= 0 || amount > 100) -> R.string.setup_direct_deposit_percents_error
                    Deposit.Type.amount == depositType
                            && (amount <= 0 || amount > 500000) -> R.string.setup_direct_deposit_dollars_error
                    else -> 0
                }
            }
        }

        // No error clears errorField to null. Otherwise the message string is resolved from the
        // dialog's context.
        errorField.set(if (errorMessage == 0) null else materialDialog.context.getString(errorMessage))
        // The positive button follows the latest check, so a dialog with an invalid amount cannot
        // be confirmed.
        materialDialog.getActionButton(DialogAction.POSITIVE).isEnabled = errorField.isEmpty()
        return errorField.isEmpty()
    }

    override val layoutResId: Int = R.layout.viewmodel_direct_deposit_input
    override val bindingVariableId: Int = 11
}
