/*
 * Holds a section title and optional label as observable strings for the layout bound through
 * BR.viewModel, and forwards clicks to onClick, which by default does nothing.
 */
package app.viewmodel

import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

data class SectionTitleLabelViewModel(
    val titleString: String,
    val labelString: String? = null,
    val onClick: () -> Unit = {}
) : BindableListItem() {

    override val layoutResId = R.layout.viewmodel_section_title_label
    override val bindingVariableId = BR.viewModel

    val titleText = ObservableString(titleString)
    val labelText = ObservableString(labelString)

    fun performClick() {
        onClick()
    }
}
