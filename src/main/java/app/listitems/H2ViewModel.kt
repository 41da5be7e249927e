/*
 * Describes a single h2 heading row bound to layout h2_a, with equality and hashing based on the
 * text and the style.
 */
package app.listitems

import com.torrevik.R

class H2ViewModel(val h2: String,
                  override val styleRes: Int = 0) : LayoutViewModel(R.layout.h2_a) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is H2ViewModel) return false

        if (h2 != other.h2) return false
        if (styleRes != other.styleRes) return false

        return true
    }

    /**
     * For example, h2 "a" (hash 97) with styleRes 0 gives 31 * 97 + 0 = 3007.
     */
    override fun hashCode(): Int {
        var result = h2.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "H2ViewModel(h2=$h2, styleRes=$styleRes)"
    }


}
