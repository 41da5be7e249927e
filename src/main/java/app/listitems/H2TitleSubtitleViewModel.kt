/*
 * Describes a text-only row with an h2 heading, title and subtitle, bound to layout
 * h2_title_subtitle_a. equals and hashCode use all four properties, including styleRes, so the
 * same texts with a different style count as different items.
 */
package app.listitems

import com.torrevik.R

class H2TitleSubtitleViewModel(val h2: String,
                               val title: String,
                               val subtitle: String,
                               override val styleRes: Int = 0)
    : LayoutViewModel(R.layout.h2_title_subtitle_a) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is H2TitleSubtitleViewModel) return false

        if (h2 != other.h2) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (styleRes != other.styleRes) return false

        return true
    }

    /**
     * Each property's hash is folded in by multiplying the running result by 31, in the same order
     * that equals checks them.
     */
    override fun hashCode(): Int {
        var result = h2.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + styleRes
        return result
    }

    override fun toString(): String {
        return "H2TitleSubtitleViewModel(h2=$h2, title=$title, subtitle=$subtitle, styleRes=$styleRes)"
    }


}
