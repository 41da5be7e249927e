package checkviewmodels

import android.content.Context
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.data.models.Check

/**
 * The check's status row: the title is the status label, the line under it the check's error
 * message when it has one, else its status.
 */
class GoalViewModel(context: Context, check: Check) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_check_status
    override val bindingVariableId = 12

    val first = ObservableString(check.errorMessage ?: check.status)
    val second = ObservableString(context.getString(R.string.check_status_title))
}
