/*
 * Drives the item list of a direct-deposit amount dialog and tracks which deposit is chosen. The
 * list starts as four percentage checkmarks (100, 75, 50, 25) plus a custom label. Tapping a
 * checkmark stores its type and amount and checks only that row. Tapping the label replaces the
 * list with a title, the shared input item and two type checkmarks, and disables the positive
 * button. Once the input item is in the list, selectedDeposit reads the typed amount instead of
 * the stored one.
 */
package app.directdeposit2

import adapters.AdapterFactory
import adapters.ItemAdapter
import android.view.View
import app.directdeposit.items.DirectDepositCheckmarkItem
import app.directdeposit.items.DirectDepositInputItem
import app.directdeposit.items.DirectDepositLabelItem
import app.directdeposit.items.DirectDepositTitleItem
import app.soltevio.model.BindableListItem
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.R
import com.torrevik.data.models.Deposit
import adapters.AdapterHolder

class DirectDepositDialogController(private val materialDialog: MaterialDialog) : AdapterHolder<BindableListItem> {

    val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create(), this)

    /**
     * Defaults to 100 percent, matching the first checkmark, which starts checked.
     */
    private var deposit = Deposit(Deposit.Type.percentage, 100)

    val selectedDeposit : Deposit
        get() {
            return if (items.contains(customAmount)) {
                // In custom mode the type comes from the last tapped checkmark and the amount from
                // the input; requireNotNull throws if the field holds null.
                Deposit(deposit.type, requireNotNull(customAmount.amountField.get()).toInt())
            } else {
                deposit
            }
        }

    private val customAmount = DirectDepositInputItem(materialDialog)

    private var items: List<BindableListItem> = listOf(
        DirectDepositCheckmarkItem(materialDialog.context, R.string.setup_direct_deposit_amount_100, deposit.type, 100, true),
        DirectDepositCheckmarkItem(materialDialog.context, R.string.setup_direct_deposit_amount_75, deposit.type, 75),
        DirectDepositCheckmarkItem(materialDialog.context, R.string.setup_direct_deposit_amount_50, deposit.type, 50),
        DirectDepositCheckmarkItem(materialDialog.context, R.string.setup_direct_deposit_amount_25, deposit.type, 25),
        DirectDepositLabelItem(materialDialog.context.getString(R.string.setup_direct_deposit_amount_custom))
    )

    init {
        adapter.setItems(items)
    }

    override fun onItemClick(view: View, data: BindableListItem) {
        if (data is DirectDepositCheckmarkItem) {
            // Custom-mode checkmarks carry -1, so the amount stored here is never returned while
            // the input is shown: tapping dollars gives Deposit(amount, typed value).
            deposit = Deposit(data.type, data.amount)
            for (item in items) {
                if (item is DirectDepositCheckmarkItem) {
                    item.setChecked(item == data)
                }
            }
            if (items.contains(customAmount)) {
                customAmount.setDepositType(deposit.type)
            }
        } else if (data is DirectDepositLabelItem) {
            items = listOf(
                DirectDepositTitleItem(materialDialog.context.getString(R.string.setup_direct_dialog_title)),
                customAmount,
                DirectDepositCheckmarkItem(materialDialog.context, R.string.setup_direct_deposit_percents, Deposit.Type.percentage, -1, true),
                DirectDepositCheckmarkItem(materialDialog.context, R.string.setup_direct_deposit_dollars, Deposit.Type.amount, -1)
            )
            materialDialog.getActionButton(DialogAction.POSITIVE).isEnabled = false
        }
        // Both branches end here, so the adapter always shows the current list and its check
        // states.
        adapter.setItems(items)
    }
}
