/*
 * Builds the wallet section title item: a plain title, an optional spannable subtitle, a bottom
 * padding resolved from its dimension resource at construction, and an optional button listener
 * that performClick forwards to. It binds through variable 11 rather than BR.viewModel. Equals and
 * hashCode are written out by hand and compare the constructor values together with the derived
 * observables and layout id, while the Context and button listener take no part.
 */
package app.viewmodel

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.annotation.DimenRes
import androidx.databinding.ObservableInt
import app.databinding.ObservableSpannable
import app.databinding.ObservableString
import app.soltevio.model.BindableListItem
import com.torrevik.R

data class WalletSectionTitleViewModel(
    private val context: Context,
    private val titleString: String,
    private val subtitleString: SpannableString? = null,
    private var buttonListener: View.OnClickListener? = null,
    @DimenRes private val bottomPaddingResId: Int = R.dimen.default_margin,
    var maxLines: Int = 1
) : BindableListItem() {

    override val layoutResId = R.layout.viewmodel_wallet_section_title
    override val bindingVariableId = 11

    val titleText = ObservableString(titleString)
    val subtitleText = ObservableSpannable(subtitleString)
    /**
     * As in SectionTitleSubtitleViewModel, id 0 gives zero padding without a resource lookup.
     */
    val bottomPaddingView = ObservableInt(
        if (bottomPaddingResId == 0) 0
        else context.resources.getDimensionPixelOffset(bottomPaddingResId))

    /**
     * With no listener set, the click does nothing.
     */
    fun performClick(view: View) {
        buttonListener?.onClick(view)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WalletSectionTitleViewModel

        if (titleString != other.titleString) return false
        if (subtitleString != other.subtitleString) return false
        if (bottomPaddingResId != other.bottomPaddingResId) return false
        if (maxLines != other.maxLines) return false
        if (titleText != other.titleText) return false
        if (subtitleText != other.subtitleText) return false
        if (bottomPaddingView.get() != other.bottomPaddingView.get()) return false
        // layoutResId is the same for every instance, so this check never decides the result.
        if (layoutResId != other.layoutResId) return false

        return true
    }

    /**
     * Mixes the same eight values that equals compares, in the same order, with a null subtitle
     * contributing 0.
     */
    override fun hashCode(): Int {
        var result = titleString.hashCode()
        result = 31 * result + (subtitleString?.hashCode() ?: 0)
        result = 31 * result + bottomPaddingResId
        result = 31 * result + maxLines
        result = 31 * result + titleText.hashCode()
        result = 31 * result + subtitleText.hashCode()
        result = 31 * result + bottomPaddingView.get()
        result = 31 * result + layoutResId
        return result
    }
}
