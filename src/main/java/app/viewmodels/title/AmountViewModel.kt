/*
 * A list item whose binding and layout ids are both 0. Its amount has a private setter that
 * nothing here calls, so it stays null.
 */
package app.viewmodels.title

import app.databinding.ObservableString
import app.soltevio.model.BindableListItem

class AmountViewModel : BindableListItem() {
    override val bindingVariableId: Int = 0
    override val layoutResId: Int = 0

    var amount: ObservableString? = null
        private set
}
