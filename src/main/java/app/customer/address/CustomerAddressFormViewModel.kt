/*
 * Holds an address form's field values and per-field error messages as observable strings. A field
 * is checked when it loses focus, and its error is cleared as soon as the user types while it has
 * focus. The focus listener keeps the four focus flags that the text watcher reads, so both must
 * be attached to the same edit texts. bind must run before requestFirstFocus, because it assigns
 * the lateinit firstET. validateAll shows every field's error in one pass, and toAddress copies
 * the current values into a new Address.
 */
package app.customer.address

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.databinding.EmptyTextWatcher
import app.databinding.FormFieldsBinding
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.R
import com.torrevik.customer.views.CustomerAddressActivity
import com.torrevik.data.models.Address
import java.util.Locale
import java.util.regex.Pattern

class CustomerAddressFormViewModel(private val view: CustomerAddressActivity,
                                   customerAddress: Address?,
                                   private val onNext: () -> Unit) : BindableListItem() {

	val streetError = ObservableString()
	val cityError = ObservableString()
	val stateError = ObservableString()
	val zipError = ObservableString()

	/**
	 * Written only by focusChangeListener; textWatcher clears an error only for the field whose
	 * flag is true.
	 */
	private var streetFocused = false
	private var cityFocused = false
	private var stateFocused = false
	private var zipFocused = false

	val street = ObservableString(customerAddress?.addressLine1)
	val addressLine2 = ObservableString(customerAddress?.addressLine2)
	val city = ObservableString(customerAddress?.city)
	val state = ObservableString(customerAddress?.state)
	val zip = ObservableString(customerAddress?.postalCode)
	private lateinit var firstET: EditText

	fun toAddress(): Address {
		return Address().apply {
			addressLine1 = street.get()
			addressLine2 = this@CustomerAddressFormViewModel.addressLine2.get()
			city = this@CustomerAddressFormViewModel.city.get()
			state = this@CustomerAddressFormViewModel.state.get()
			postalCode = zip.get()
		}
	}

	/**
	 * afterTextChanged is not told which field changed, so it relies on the focus flags to pick
	 * the error to clear.
	 */
	val textWatcher = object : EmptyTextWatcher(){
		override fun afterTextChanged(s: Editable) {
			if (streetFocused && !streetError.isEmpty()) {
				streetError.set(null)
			}
			if (cityFocused && !cityError.isEmpty()) {
				cityError.set(null)
			}
			if (stateFocused && !stateError.isEmpty()) {
				stateError.set(null)
			}
			if (zipFocused && !zipError.isEmpty()) {
				zipError.set(null)
			}
		}
	}

	val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
		when (view.id) {
			R.id.streetAddressET -> {
				// Validates only when a field that had focus loses it, so a focus-loss event for a
				// field never focused shows no error.
				if (streetFocused && !hasFocus) {
					validateStreet()
				}
				// Recorded after the check above, so the next event is compared against the
				// current state.
				streetFocused = hasFocus
			}
			R.id.cityET -> {
				if (cityFocused && !hasFocus) {
					validateCity()
				}
				cityFocused = hasFocus
			}
			R.id.stateET -> {
				if (stateFocused && !hasFocus) {
					validateState()
				}
				stateFocused = hasFocus
			}
			R.id.zipCodeET -> {
				if (zipFocused && !hasFocus) {
					validateZip()
				}
				zipFocused = hasFocus
			}
		}
	}

	val editorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
		when (actionId) {
			// A hardware Enter arrives as IME_NULL with a key event for both press and release;
			// only ACTION_DOWN calls onNext, so one press advances once.
			EditorInfo.IME_NULL, EditorInfo.IME_ACTION_GO -> {
				if (event == null || event.action == KeyEvent.ACTION_DOWN) {
					onNext()
				}
				// Both halves of the key event are consumed, not just the one that triggered
				// onNext.
				true
			}
			else -> false
		}
	}

	fun requestFirstFocus(): Boolean {
		return firstET.requestFocus()
	}

	fun validateAll(): Boolean {
		// Each check runs into its own variable so all four errors are set; chaining with && would
		// stop at the first failure.
		val validateStreet = validateStreet()
		val validateCity = validateCity()
		val validateState = validateState()
		val validateZip = validateZip()
		return validateStreet && validateCity && validateState && validateZip
	}

	private fun validateZip(): Boolean {
		val empty = zip.isEmpty()
		val error = if (!empty) null else view.getString(R.string.error_field_required)
		zipError.set(error)

		return !empty
	}

	private fun validateState(): Boolean {
		val validInput: Boolean
		if (state.isEmpty()) {
			stateError.set(view.getString(R.string.error_field_required))
			return false
		}

		// Trims characters up to space and upper-cases with Locale.US so locale-specific casing
		// cannot alter letters; for example, " ca " becomes "CA" and passes.
		val value = state.get()!!.trim { it <= ' ' }.uppercase(Locale.US)
		// US state, territory and military postal codes
		if (Pattern.matches("(AL|AK|AZ|AR|CA|CO|CT|DE|FL|GA|HI|ID|IL|IN|IA|KS|KY|LA|ME|MD|MA|MI|MN|MS|MO|MT|NE|NV|NH|NJ|NM|NY|NC|ND|OH|OK|OR|PA|RI|SC|SD|TN|TX|UT|VT|VA|WA|WV|WI|WY|AS|DC|FM|GU|MH|MP|PW|PR|VI|AE|AA|AP)", value)) {
			stateError.set(null)
			validInput = true
		} else {
			stateError.set(view.getString(R.string.error_invalid_state))
			validInput = false
		}

		return validInput
	}

	private fun validateCity(): Boolean {
		val empty = city.isEmpty()
		val error = if (!empty) null else view.getString(R.string.error_field_required)
		cityError.set(error)

		return !empty
	}

	private fun validateStreet(): Boolean {
		val empty = street.isEmpty()
		val error = if (!empty) null else view.getString(R.string.error_field_required)
		streetError.set(error)

		return !empty
	}

	override fun layoutResId() = R.layout.viewmodel_customer_address

	override fun bindingVariableId() = 11

	override fun bind(binding: ViewDataBinding) {
		super.bind(binding)

		// Throws ClassCastException if this item is bound to any other binding type.
		val formBinding = binding as FormFieldsBinding

		// Filters run in array order, each receiving the previous one's output: input is
		// upper-cased, cut to two characters, then rejected whole if a non-letter remains.
		val filters = arrayOfNulls<InputFilter>(3)
		filters[0] = InputFilter.AllCaps()
		filters[1] = InputFilter.LengthFilter(2)
		filters[2] = LetterOnlyInputFilter()
		formBinding.secondInput.filters = filters

		// Kept so requestFirstFocus can reach it later.
		firstET = formBinding.firstInput
	}

	private class LetterOnlyInputFilter : InputFilter {
		override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
			// An empty source, such as a deletion, passes through unchanged.
			if ("" == source.toString()) {
				return source
			}
			// Only ASCII letters pass; returning "" drops the whole insertion, so "a1" inserts
			// nothing rather than "a".
			return if (source.toString().matches("[a-zA-Z]+".toRegex())) {
				source
			} else ""
		}
	}
}
