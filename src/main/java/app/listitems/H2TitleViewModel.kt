/*
 * Describes an h2 heading and a title that are set after construction through lateinit properties,
 * with a mutable styleRes. Both texts must be assigned before equals, hashCode or toString run,
 * since all three read them.
 */
package app.listitems

class H2TitleViewModel protected constructor() : LayoutViewModel(0, 0) {
    /**
     * Reading h2 or title before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var h2: String
    lateinit var title: String

    /**
     * styleRes is a var used in hashCode, so changing it while the item sits in a hash-based
     * collection moves it to a different hash.
     */
    override var styleRes: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is H2TitleViewModel) return false

        if (h2 != other.h2) return false
        if (title != other.title) return false
        if (styleRes != other.styleRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = h2.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "H2TitleViewModel(h2=$h2, title=$title, styleRes=$styleRes)"
    }
}
