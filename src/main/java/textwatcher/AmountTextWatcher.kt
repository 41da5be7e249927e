package textwatcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps one "$" in front of a typed amount: "12.3" shows as "$12.3", and clearing the digits
 * clears the sign too.
 */
class AmountTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val digits = s.toString().replace("$", "")
        val text = if (digits.isEmpty()) "" else "$$digits"
        // Replacing calls this watcher again, which then finds the text already in shape.
        if (text != s.toString()) {
            s.replace(0, s.length, text)
        }
    }
}
