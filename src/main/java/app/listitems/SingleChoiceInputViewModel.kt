/*
 * Defines a single-choice input row built on InputViewModel with no end drawable. Equality and
 * hashing cover the hint, the current text, the listener and the style.
 */
package app.listitems

import android.view.View
import androidx.annotation.StyleRes

class SingleChoiceInputViewModel(
    override val hint: String,
    override var text: String,
    override val clickListener: View.OnClickListener? = null,
    @StyleRes override val styleRes: Int = 0
) : InputViewModel(hint, text, clickListener, 0, styleRes) {

    /**
     * A null listener equals only a null listener, and a differing text alone makes two rows
     * unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is SingleChoiceInputViewModel) return false
        val that = o as SingleChoiceInputViewModel
        if (hint != that.hint) return false
        if (text != that.text) return false
        if (clickListener != null) {
            if (clickListener == that.clickListener == false) return false
        } else if (that.clickListener != null) return false
        return styleRes == that.styleRes
    }

    /**
     * The text is part of the hash, so it must not change while the item is a key in a hash-based
     * collection. The style is added directly as an int.
     */
    override fun hashCode(): Int {
        var result = hint.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + if (clickListener != null) clickListener!!.hashCode() else 0
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "SingleChoiceInputViewModel(hint=" + hint + ", text=" + text + ", clickListener=" + clickListener + ", styleRes=" + styleRes + ")"
    }
}
