package cards

import android.view.View
import androidx.databinding.ObservableField
import app.resources.ResourceProvider
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.rules.ZenleDor

/**
 * A suggested rule's card: its image, title and short description; a tap hands the card's view to
 * onClickListener.
 */
class CardViewModel(
    resourceProvider: ResourceProvider,
    rule: ZenleDor,
    onClickListener: (View) -> Unit
) : BindableListItem() {

    val title: String = rule.title

    val subtitle = ObservableField(rule.shortDescription)

    val iconUrl = ObservableField(rule.imageUrl)

    val clickListener = View.OnClickListener(onClickListener)

    override val layoutResId = R.layout.viewmodel_suggested_rule

    override val bindingVariableId = 11
}
