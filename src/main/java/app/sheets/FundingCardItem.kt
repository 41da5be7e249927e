package app.sheets

import android.text.Spanned
import android.view.View
import androidmodules.fromHtmlCompat
import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * A list item for one funding option, bound through the given layout and binding variable.
 */
class FundingCardItem(
        title: String,
        description: String,
        val imageUrl: String,
        val enabled: Boolean,
        val onItemClickListener: View.OnClickListener?) : BindableListItem() {

    val title: String = title

    /**
     * Parsed from HTML once, at construction.
     */
    val description: Spanned = description.fromHtmlCompat()

    override val layoutResId: Int
        get() = R.layout.viewmodel_rule_funding_card_view_model
    override val bindingVariableId: Int
        get() = 11
}
