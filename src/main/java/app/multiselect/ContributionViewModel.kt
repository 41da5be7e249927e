package app.multiselect

import android.content.Context
import android.view.View
import android.widget.TextView
import adapters.AdapterFactory
import adapters.ItemAdapter
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.data.models.PresentableAndSelectable
import com.torrevik.design.qdl2.nonapproved.ListCellImageCheckboxComponent
import ui.coordinators.ListCellImageCheckboxCoordinator

/**
 * Model of the multi-select dialog: its texts, one check row per item, and one listener for both
 * buttons. The positive button hands back the items selected at that moment; the other cancels.
 */
class ContributionViewModel<T : PresentableAndSelectable>(
    context: Context,
    title: String,
    subtitle: String,
    private val items: List<T>,
    positive: String,
    negative: String,
    private val onConfirm: (List<T>) -> Unit,
    private val onCancel: () -> Unit
) {
    val title = ObservableString(title)
    val subtitle = ObservableString(subtitle)
    val positiveText = ObservableString(positive)
    val negativeText = ObservableString(negative)

    val adapter = ItemAdapter<BindableListItem>(AdapterFactory.create()).apply {
        setItems(this@ContributionViewModel.items.map { item ->
            ListCellImageCheckboxComponent(context).apply {
                coordinator = ListCellImageCheckboxCoordinator(
                    title = item.displayTitle,
                    onClickListener = View.OnClickListener { item.setSelected(!item.isSelected()) },
                    isChecked = item.isSelected()
                )
            }.createViewModel()
        })
    }

    // Both buttons get this listener; the positive one is the button showing the positive text.
    val buttonListener = View.OnClickListener { button ->
        if ((button as TextView).text.toString() == positiveText.get()) {
            onConfirm(items.filter { it.isSelected() })
        } else {
            onCancel()
        }
    }
}
