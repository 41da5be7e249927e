/*
 * An observable holder of styled text that starts as an empty SpannableString and compares by
 * plain characters, so two instances that differ only in spans are equal and hash alike.
 */
package app.databinding

import android.text.SpannableString
import android.text.Spanned
import androidx.databinding.ObservableField

class ObservableSpannable : ObservableField<Spanned> {

    constructor() : super(SpannableString(""))

    constructor(spanned: Spanned?) : super(spanned ?: SpannableString(""))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ObservableSpannable::class.java != other.javaClass) {
            return false
        }

        val l = other as ObservableSpannable
        return get()?.toString() == l.get()?.toString()
    }

    override fun hashCode(): Int {
        return get()?.toString()?.hashCode() ?: 0
    }

    /**
     * A null argument becomes an empty SpannableString, so values stored through this method are
     * never null.
     */
    fun setText(s: String?) {
        set(SpannableString(s ?: ""))
    }
}
