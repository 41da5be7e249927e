/*
 * Describes a footer button list item whose enabled flag is an ObservableBoolean, so the bound
 * button's enabled state can change without replacing the item.
 */
package app.viewmodel

import android.view.View
import androidx.databinding.ObservableBoolean
import app.soltevio.model.BindableListItem
import com.torrevik.R

data class FooterButtonViewModel(
    val title: String,
    var listener: View.OnClickListener?,
    var enabled: ObservableBoolean = ObservableBoolean(true)
) : BindableListItem() {

    override val layoutResId = R.layout.viewmodel_footer_button
    override val bindingVariableId = 12
}
