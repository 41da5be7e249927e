/*
 * A list row showing one fixed title string in the direct-deposit layout.
 */
package app.directdeposit.items

import app.soltevio.model.BindableListItem
import com.torrevik.R

class DirectDepositTitleItem(val title: String) : BindableListItem() {

    override val layoutResId: Int = R.layout.viewmodel_direct_deposit_title
    override val bindingVariableId: Int = 12
}
