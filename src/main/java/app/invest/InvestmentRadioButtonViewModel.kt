/*
 * A selectable list row that keeps its checked state in an observable flag the layout can bind to.
 * Selection is set from outside through setSelected, and a click only reports this row to the
 * adapter holder.
 */
package app.invest

import android.view.View
import androidx.databinding.ObservableBoolean
import app.soltevio.model.BindableListItem
import adapters.AdapterHolder
import com.torrevik.R
import investments.injection.Selectable

class InvestmentRadioButtonViewModel(private val listener: AdapterHolder<BindableListItem>, private val text: String) : BindableListItem(), Selectable {
    val selectedState = ObservableBoolean(false)

    override fun layoutResId(): Int {
        return R.layout.viewmodel_investment_radio_button
    }

    override fun bindingVariableId(): Int {
        return 11
    }

    override val label: String
        get() = text

    override fun setSelected(selected: Boolean) {
        selectedState.set(selected)
    }

    fun onClick(view: View) {
        listener.onItemClick(view, this)
    }
}
