package headers

import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * The title and subtitle above the suggested rules, spanning the whole grid row.
 */
class HeaderItem(val title: String, val subtitle: String) : BindableListItem() {

    override val layoutResId = R.layout.viewmodel_suggested_rules_header

    override val bindingVariableId = 11
}
