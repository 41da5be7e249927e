package app.onboarding

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

/**
 * One step of an onboarding progress list: a title and a description, with an icon and a title
 * colour that follow the step's state (done, active or pending). [visible] marks the step at the
 * end of the list, whose connector line the layout hides.
 */
class BadgeViewModel(context: Context, val title: String, val subtitle: String) : BindableListItem() {

    val color = ObservableInt()
    val iconResId = ObservableInt()
    val visible = ObservableBoolean(false)

    private val doneColor = ContextCompat.getColor(context, R.color.torrevik_seafoam)
    private val activeColor = ContextCompat.getColor(context, R.color.torrevik_black)
    private val pendingColor = ContextCompat.getColor(context, R.color.torrevik_lumin_60)

    init {
        setPending()
    }

    fun setDone() {
        color.set(doneColor)
        iconResId.set(R.drawable.ic_checkmark_green)
    }

    fun setActive() {
        color.set(activeColor)
        iconResId.set(R.drawable.circle_black)
    }

    fun setPending() {
        color.set(pendingColor)
        iconResId.set(R.drawable.border_grey)
    }

    fun setLastStep() = visible.set(true)

    fun markCompleted() = setDone()

    fun markActive() = setActive()

    fun markUpcoming() = setPending()

    fun markAsFirst() = visible.set(true)

    override val layoutResId: Int = R.layout.viewmodel_progress_step

    override val bindingVariableId: Int = BR.viewModel
}
