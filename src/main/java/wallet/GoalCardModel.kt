package wallet

import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * A header card with a goal's image, a title and a subtitle (the rule-creation and retirement
 * funding headers); ImageCardBinding binds it as its item.
 */
class GoalCardModel(
    val imageUrl: String,
    val title: String,
    val subtitle: String
) : BindableListItem() {
    override fun layoutResId(): Int = R.layout.viewmodel_create_rule_header

    override fun bindingVariableId(): Int = 11
}
