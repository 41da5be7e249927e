/*
 * Describes a flat button list item with a title and replaceable click listener, bound through
 * variable 12.
 */
package app.viewmodel

import android.view.View
import app.soltevio.model.BindableListItem
import com.torrevik.R

data class FlatButtonViewModel(
    val title: String,
    var listener: View.OnClickListener?
) : BindableListItem() {

    override val layoutResId = R.layout.viewmodel_flat_button
    override val bindingVariableId = 12

}
