/*
 * A three-button selector for PERCENT, DOLLARS or SHARES in a bound list. bind captures the three
 * buttons in that order and paints the current selection. onButtonClicked maps the tapped view
 * back to a type by id, repaints and reports the choice through the callback. bind must run before
 * any click, because the button array is lateinit.
 */
package app.viewmodels.title

import android.view.View
import androidx.databinding.ViewDataBinding
import app.common.rxutils.exhaustive
import app.databinding.ThreeButtonBinding
import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

class HoldingSelectTypeViewModel(
    formatType: HoldingType,
    private val callback: (HoldingType) -> Unit
) : BindableListItem() {
    /**
     * Kept across rebinding, so a recycled view is restored to the last choice.
     */
    private var selectedType = formatType

    override val bindingVariableId: Int = BR.viewModel
    override val layoutResId = R.layout.viewmodel_holding_select_type

    private lateinit var buttons: Array<View>

    /**
     * Matched by id against the first two buttons. Any other view, including the third button,
     * yields SHARES.
     */
    private fun typeForView(view: View): HoldingType = when (view.id) {
        buttons[0].id -> HoldingType.PERCENT
        buttons[1].id -> HoldingType.DOLLARS
        else -> HoldingType.SHARES
    }

    /**
     * Exactly one button ends up selected. For example, DOLLARS sets index 1 true and indexes 0
     * and 2 false.
     */
    private fun updateSelection(type: HoldingType) {
        buttons.forEachIndexed { index, view ->
            when (type) {
                HoldingType.PERCENT -> { view.isSelected = index == 0 }
                HoldingType.DOLLARS -> { view.isSelected = index == 1 }
                HoldingType.SHARES -> { view.isSelected = index == 2 }
            }.exhaustive
        }
    }

    override fun bind(binding: ViewDataBinding) {
        // Throws ClassCastException if the layout's binding is not a ThreeButtonBinding.
        binding as ThreeButtonBinding
        buttons = arrayOf(binding.firstButton, binding.secondButton, binding.thirdButton)
        updateSelection(selectedType)
    }

    /**
     * Only layoutResId is compared, so any two instances are equal whatever their selectedType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as HoldingSelectTypeViewModel
        return layoutResId == other.layoutResId
    }

    override fun hashCode(): Int {
        return layoutResId
    }

    /**
     * The callback runs last, after the buttons already show the new choice.
     */
    fun onButtonClicked(view: View) {
        selectedType = typeForView(view)
        updateSelection(selectedType)
        callback(selectedType)
    }

    enum class HoldingType {
        PERCENT, DOLLARS, SHARES
    }

    companion object
}
