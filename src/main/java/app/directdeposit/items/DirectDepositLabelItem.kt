/*
 * A list row showing one fixed label string in the direct-deposit layout.
 */
package app.directdeposit.items

import app.soltevio.model.BindableListItem
import com.torrevik.R

class DirectDepositLabelItem(val label: String) : BindableListItem() {

    /**
     * This variable id differs from the checkmark and input items' 11, and matches the title
     * item's.
     */
    override val layoutResId: Int = R.layout.viewmodel_direct_deposit_label
    override val bindingVariableId: Int = 12
}
