/*
 * An empty TextWatcher base, so subclasses override only the callbacks they need and can still
 * call super.
 */
package app.databinding

import android.text.Editable
import android.text.TextWatcher

open class EmailTextWatcher : TextWatcher {

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}

}
