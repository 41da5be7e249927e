package app.viewmodel

import app.soltevio.model.BindableListItem
import com.torrevik.R

class DividerLineViewModel(
    val color: Int = R.color.torrevik_lumin_90,
    val horizontalMargin: Int? = null
) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_divider_line
    /**
     * The variable that the divider's layout binds; the section title layouts use 11.
     */
    override val bindingVariableId = 12
}
