/*
 * Hides the soft keyboard and formats dollar amounts live in EditText fields.
 */
package app.common.rxutils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.torrevik.data.models.Cents
import money.MoneyFormatter

fun EditText.hideKeyboard() {
  // Because of the nullable cast, a missing input service leaves the keyboard as it is.
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
  imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.bindAmountInput(amountUpdateCallback: (Cents?) -> Unit) {
  // Each edit is parsed and rewritten in formatted form; the callback gets the parsed amount, or
  // null when the field is empty or holds only the $ sign.
  addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
      // Assumes the Editable passed in is never null.
      val str = s!!.toString()
      val formatted = when {
        str.isEmpty() -> {
          // empty string
          amountUpdateCallback(null)
          null
        }

        // A lone $ is kept: formatted equals str, so no setText happens and the callback gets
        // null.
        str == "$" -> {
          // don't allow deleting the $ sign
          amountUpdateCallback(null)
          "$"
        }

        else -> {
          // remove formatting
          val withoutFormatting = str.replace("$", "")
          // Both the $ sign and the grouping commas are removed before parsing, so $1,234 is
          // parsed from 1234.
          val withoutCommas = withoutFormatting.replace(",", "")

          // extract amount, invoke callback, and format for display
          val value: Cents = Cents.fromDollars(MoneyFormatter.parseDollars(withoutCommas))
          amountUpdateCallback(value)

          value.formatDollarsOption(false)
        }
      }

      // setText fires afterTextChanged again; the str != formatted check ends that second pass
      // once the text matches its formatted form. Empty input gives null, so the field stays
      // empty.
      if (str != formatted && formatted != null) {
        setText(formatted)

        // move the cursor to the end when it was reset in front of the $ sign
        if (selectionStart == 0 && formatted.startsWith("$")) {
          setSelection(formatted.length)
        }
      }
    }
  })
}
