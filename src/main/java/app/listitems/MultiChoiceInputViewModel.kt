/*
 * Describes a multi-choice input that overrides hint, text, listener and style, and passes them
 * with DrawableIds.ic_chevron_down as the icon to InputViewModel. Equality and hashing cover those
 * four values but not the icon, which is the same for every instance.
 */
package app.listitems

import android.view.View
import app.resources2.DrawableIds

/**
 * View model for an input with "multi-choice" behavior.
 */

class MultiChoiceInputViewModel(
    override val hint: String,
    override var text: String,
    override val clickListener: View.OnClickListener? = null,
    override val styleRes: Int = 0
) : InputViewModel(hint, text, clickListener, DrawableIds.ic_chevron_down, styleRes) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiChoiceInputViewModel) return false

        if (hint != other.hint) return false
        // text is a var, so the result can change after construction; an item whose text is
        // changed while held in a hash-based collection will not be found under its old hash.
        if (text != other.text) return false
        if (clickListener != other.clickListener) return false
        return styleRes == other.styleRes
    }

    override fun hashCode(): Int {
        var result = hint.hashCode()
        result = 31 * result + text.hashCode()
        // A null listener adds 0; a non-null one adds its own hash, which follows identity unless
        // it overrides hashCode.
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "MultiChoiceInputViewModel(hint=$hint, text=$text, clickListener=$clickListener, styleRes=$styleRes)"
    }


}
