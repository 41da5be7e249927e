/*
 * Wraps a Material text field for entering an address. The hint comes from the coordinator, and
 * each finished edit is passed as a string to the coordinator's onAfterTextChanged through
 * AddressTextWatcher. Assigning a coordinator re-runs onViewBound, which detaches the watcher this
 * component added earlier before attaching one for the new callback.
 */
package com.torrevik.design.qdl2.nonapproved

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.component.BaseComponentView
import ui.coordinators.InputAddressCoordinator
import com.torrevik.R

/**
 * A design component for entering an address.
 */
class InputAddressComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseComponentView<InputAddressCoordinator>(context, attrs, defStyleAttr, defStyleRes) {
    @get:LayoutRes
    override val layoutRes = R.layout.component_input_address

    @get:LayoutRes
    override val viewModelLayoutRes: Int
        get() = R.layout.viewmodel_component_input_address

    private lateinit var textInputLayout: TextInputLayout
    private lateinit var textInputEditText: TextInputEditText
    /**
     * This field holds the watcher this component last attached, so a later bind can remove it
     * from the field. It is null when no callback is set.
     */
    private var addressTextWatcher: AddressTextWatcher? = null

    override var coordinator = InputAddressCoordinator()
        set(value) {
            field = value
            onViewBound()
        }

    /**
     * Assigning through the setter makes onViewBound run with the given coordinator.
     */
    constructor(context: Context, coordinator: InputAddressCoordinator) : this(context, null, 0, 0) {
        this.coordinator = coordinator
    }

    override fun bindView(view: View) {
        textInputLayout = view.findViewById(R.id.text_input_layout)
        textInputEditText = view.findViewById(R.id.input)
    }

    override fun onViewBound() {
        coordinator.apply {
            if (::textInputLayout.isInitialized) {
                // A null hint leaves the layout's current hint unchanged rather than clearing it.
                hint?.let {
                    textInputLayout.hint = it
                }
            }

            if (::textInputEditText.isInitialized) {
                // Removing the previous watcher first keeps earlier coordinators' callbacks from
                // firing after a replacement. Without this step, each rebind would add another
                // listener.
                addressTextWatcher?.let { textInputEditText.removeTextChangedListener(it) }
                addressTextWatcher = null
                onAfterTextChanged?.let { onAfterTextChanged ->
                    val watcher = AddressTextWatcher(onAfterTextChanged)
                    addressTextWatcher = watcher
                    textInputEditText.addTextChangedListener(watcher)
                }
            }
        }
    }

    /**
     * A text watcher to plug into the [TextInputEditText] and publish text changes
     * in [InputAddressCoordinator.onAfterTextChanged]
     */
    class AddressTextWatcher(val listener: (String) -> Unit) : TextWatcher {
        /**
         * A null Editable is reported as an empty string, so the listener never receives null.
         */
        override fun afterTextChanged(s: Editable?) {
            listener.invoke(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Ignored
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Ignored
        }
    }
}
