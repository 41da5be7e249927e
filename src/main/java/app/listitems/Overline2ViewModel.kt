/*
 * Describes an overline row with a left and a right title, bound to LayoutRes.overline_2 through
 * StyledLayoutViewModel. All three properties can be set only inside this class. Equality and
 * hashing use both titles and the style.
 */
package app.listitems

import app.resources2.LayoutRes

class Overline2ViewModel internal constructor() : StyledLayoutViewModel(LayoutRes.overline_2) {
    /**
     * equals, hashCode and toString read both titles, so both must be assigned before any of them
     * runs.
     */
    lateinit var titleLeft: String
        private set

    lateinit var titleRight: String
        private set

    /**
     * Overrides the base style as a var that starts at 0 and can be changed only from inside this
     * class.
     */
    override var styleRes: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Overline2ViewModel) return false

        if (titleLeft != other.titleLeft) return false
        if (titleRight != other.titleRight) return false
        return styleRes == other.styleRes
    }

    override fun hashCode(): Int {
        var result = titleLeft.hashCode()
        result = 31 * result + titleRight.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "Overline2ViewModel(titleLeft=$titleLeft, titleRight=$titleRight, styleRes=$styleRes)"
    }
}
