package app.toolbar

import android.view.View
import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * The spending upsell's first page: its header and info text, with back and next actions.
 */
class ToolbarTextViewModel(
    val header: String,
    val info: String,
    val onBackClick: (View) -> Unit,
    val onNextClick: (View) -> Unit
) : BindableListItem() {
    override fun layoutResId(): Int = R.layout.viewmodel_checking_upsell

    override fun bindingVariableId(): Int = 11
}
