/*
 * Reads the recipient's title, description and subtitle once into observable strings; later
 * changes to the recipient object do not reach the row unless these are set again.
 */
package checkviewmodels

import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Recipient

/**
 * The check recipient's row: name, description and mailing address.
 */
class InfoViewModel(recipient: Recipient) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_check_recipient
    override val bindingVariableId = 12

    val title = ObservableString(recipient.displayTitle)
    val value = ObservableString(recipient.description)
    val subtitle = ObservableString(recipient.displaySubtitle)
}
