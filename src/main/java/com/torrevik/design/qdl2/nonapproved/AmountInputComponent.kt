/*
 * Turns a text field into a whole-dollar amount input. Each edit is stripped of "$" and commas,
 * and if the rest parses as a number it is rewritten as "$" plus the rounded value with US digit
 * grouping. The stripped text is passed to the coordinator's onAfterTextChanged. onViewBound
 * applies the hint and installs a fresh watcher on every coordinator assignment, removing the
 * previous one first so only one watcher is attached.
 */
package com.torrevik.design.qdl2.nonapproved

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import app.component.BaseComponentView
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import com.google.android.material.internal.TextWatcherAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.round
import ui.coordinators.AmountInputCoordinator

class AmountInputComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<AmountInputCoordinator>(context, attrs, defStyleAttr, defStyleRes) {

    override var coordinator: AmountInputCoordinator = AmountInputCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    constructor(context: Context, coordinator: AmountInputCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override val layoutRes: Int get() = LayoutRes.component_amount_input

    // Views
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var textInputEditText: TextInputEditText
    private lateinit var amountWatcher: TextWatcher
    /**
     * Locale.US fixes the grouping separator to a comma, which is the character
     * removeCurrencyFormatting strips back out.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.US)

    override fun bindView(view: View) {
        textInputLayout = view.findViewById(ResourceIds.text_input_layout)
        textInputEditText = view.findViewById(ResourceIds.input)
    }

    override fun onViewBound() {
        val coordinator = coordinator

        // Set hint
        if (::textInputLayout.isInitialized) {
            // A null hint leaves whatever hint the field already shows.
            coordinator.hint?.run { textInputLayout.hint = this }
        }

        // String Input to Amount Value
        if (::textInputEditText.isInitialized) {
            // Without this removal each coordinator assignment would stack another watcher, and
            // each watcher would reformat the text and fire its own callback.
            if (::amountWatcher.isInitialized) {
                textInputEditText.removeTextChangedListener(amountWatcher)
            }
            val watcher = object : TextWatcherAdapter() {
                @SuppressLint("LogNotTimber")
                override fun afterTextChanged(editable: Editable) {
                    // The value passed to onAfterTextChanged is this stripped text before
                    // rounding, so the text "$1,234.6" reports "1234.6" even though the field then
                    // shows "$1,235".
                    val inputTextWithoutCurrency = editable.toString().removeCurrencyFormatting()

                    // Compose next string
                    val nextText = if (inputTextWithoutCurrency.isEmpty()) inputTextWithoutCurrency else {
                        // Text that does not parse, such as "12a", is written back stripped but
                        // otherwise unchanged. kotlin.math.round rounds halves to even, so
                        // "1234.6" becomes "$1,235" and "2.5" becomes "$2".
                        val num = inputTextWithoutCurrency.toDoubleOrNull()
                        if (num == null) inputTextWithoutCurrency else "$" + numberFormat.format(round(num))
                    }

                    // Update input, cursor at the end
                    textInputEditText.setTextWithCursorAtEnd(this, nextText)

                    // Return amount without currency formatting
                    coordinator.onAfterTextChanged?.invoke(inputTextWithoutCurrency)
                }
            }
            // Kept so the next onViewBound can detach it.
            amountWatcher = watcher
            textInputEditText.addTextChangedListener(watcher)
        }
    }

    override val viewModelLayoutRes: Int get() = LayoutRes.viewmodel_component_amount_input

    private fun String.removeCurrencyFormatting(): String = this
        .replace("$", "")
        .replace(",", "")

    fun TextInputEditText.setTextWithCursorAtEnd(textWatcher: TextWatcher, text: String) {
        // Detaching first keeps setText from calling afterTextChanged again recursively; the
        // watcher is re-added only after the cursor has been moved to the end.
        this.removeTextChangedListener(textWatcher)
        setText(text)
        setSelection(this.text?.length ?: 0)
        this.addTextChangedListener(textWatcher)
    }

}
