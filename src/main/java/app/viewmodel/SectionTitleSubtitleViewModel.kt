/*
 * Builds a section title with an optional subtitle, resolving the bottom padding dimension and
 * subtitle colour from the Context once, at construction, into observable ints. Equality and hash
 * code use only the title, subtitle, padding and colour, so maxLines never affects them.
 */
package app.viewmodel

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.BR
import com.torrevik.R

class SectionTitleSubtitleViewModel(
    context: Context,
    titleString: String,
    subtitleString: String? = null,
    @ColorRes subColor: Int = R.color.torrevik_lumin_70,
    @DimenRes bottomPaddingResId: Int = R.dimen.default_margin,
    var maxLines: Int = 1
) : BindableListItem() {
    override val layoutResId = R.layout.viewmodel_section_title_subtitle
    override val bindingVariableId = BR.viewModel

    val titleText = ObservableString(titleString)
    val subtitleText = ObservableString(subtitleString)
    /**
     * An id of 0 means no padding and skips the resource lookup, which would throw for id 0;
     * passing 0 yields 0 pixels.
     */
    val bottomPaddingView = ObservableInt(
        if (bottomPaddingResId == 0) 0
        else context.resources.getDimensionPixelOffset(bottomPaddingResId))
    /**
     * Holds the resolved colour value, not the resource id, so equals compares actual colours.
     */
    val subtitleColor = ObservableInt(ContextCompat.getColor(context, subColor))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SectionTitleSubtitleViewModel

        if (titleText != other.titleText) return false
        if (subtitleText != other.subtitleText) return false
        // Padding and colour are compared by their current values rather than by their holder
        // objects, which differ for each instance.
        if (bottomPaddingView.get() != other.bottomPaddingView.get()) return false
        if (subtitleColor.get() != other.subtitleColor.get()) return false

        return true
    }

    /**
     * Mixes the same four values that equals checks, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = titleText.hashCode()
        result = 31 * result + subtitleText.hashCode()
        result = 31 * result + bottomPaddingView.get()
        result = 31 * result + subtitleColor.get()
        return result
    }
}
