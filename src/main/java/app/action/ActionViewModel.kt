package app.action

import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * The rules list's placeholder row: tapping its text runs the given action.
 */
class ActionViewModel(private val action: () -> Unit) : BindableListItem() {

    fun onAction() = action()

    override val layoutResId = R.layout.viewmodel_rules_zero_state

    override val bindingVariableId = 12
}
