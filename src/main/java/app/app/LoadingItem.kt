package app.app

import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

/**
 * The row that shows a spinner while a list section is still loading.
 */
class LoadingItem : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_progress_bar_item

    override val bindingVariableId = BR.viewModel
}
