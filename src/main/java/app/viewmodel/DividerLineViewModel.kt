package app.viewmodel

import app.soltevio.model.BindableListItem
import com.torrevik.R

class DividerLineViewModel(
    val color: Int = R.color.torrevik_lumin_90,
    val horizontalMargin: Int? = null
) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_divider_line
    /**
     * Spans 12 columns, where the section title items use 11.
     */
    override val spanSize = 12
}
