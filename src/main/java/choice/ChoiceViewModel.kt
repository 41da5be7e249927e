package choice

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.soltevio.model.BindableListItem
import com.torrevik.R

/**
 * One selectable transfer option: title, description, fee caption, a radio button for the
 * selection and the lightning icon for instant options. The whole row is the click target.
 */
class ChoiceViewModel(
    context: Context,
    val title: String,
    description: String?,
    fee: String?,
    isSelected: Boolean,
    showLightning: Boolean,
    listener: View.OnClickListener?
) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_transfer_option
    override val bindingVariableId = 11

    val subtitle: String? = description
    val subtitleColor: Int = ContextCompat.getColor(context, R.color.torrevik_lumin_60)
    val caption: String? = fee
    val isChecked: Boolean = isSelected
    val isIconVisible: Boolean = showLightning
    val clickListener: View.OnClickListener? = listener
}
