/*
 * Masks typed input into a two-two-four date by adding slashes, and notifies the listener once ten
 * characters are present.
 */
package app.databinding

import android.text.Editable

class DateMaskWatcher(private val listener: DateCompleteListener?) : EmailTextWatcher() {

    private var deleting = false

    override fun afterTextChanged(editable: Editable) {
        when {
            // Typing "1","2" reaches length 2 and appends "/" to give "12/"; deleting back to
            // length 2 removes one more character, so "12/" minus "/" leaves "1".
            editable.length == 2 || editable.length == 5 -> {
                if (deleting) {
                    editable.delete(editable.length - 1, editable.length)
                } else {
                    editable.append("/")
                }
            }
            editable.length == 10 -> {
                listener?.onDateComplete()
            }
        }
        super.afterTextChanged(editable)
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // count is zero only when characters were removed, and afterTextChanged reads this flag
        // next.
        deleting = count == 0
        super.onTextChanged(charSequence, start, before, count)
    }

    fun interface DateCompleteListener {
        fun onDateComplete()
    }
}
