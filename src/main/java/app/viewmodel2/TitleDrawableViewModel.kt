/*
 * A selectable list row for data binding whose layout reads the title, selection, text color and
 * click listener from this object.
 */
package app.viewmodel2

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

class TitleDrawableViewModel(
    val title: ObservableString,
    val selected: ObservableBoolean,
    textColorObservable: ObservableInt,
    val clickListener: View.OnClickListener
) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_title_drawable_checkmark
    // data binding variable id of this item
    override val bindingVariableId = BR.viewModel

    /**
     * This is the same ObservableInt passed in, so the owner's updates reach the bound view.
     */
    val textColor = textColorObservable
}
