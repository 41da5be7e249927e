/*
 * Describes a banner row whose text and click listeners can be read from outside but set only
 * inside the class. Equality and hashing use the text alone, so two banners with the same text are
 * equal whatever their listeners.
 */
package app.allarel

import android.view.View
import app.soltevio.model.BindableListItem

class AllaRelBannerViewModel : BindableListItem() {

    var text: String? = null
        private set
    private var bindingVariable: Int = 0
    private var layoutRes: Int = 0
    var onClickListener: View.OnClickListener? = null
        private set
    var onSecondaryClickListener: View.OnClickListener? = null
        private set

    override fun layoutResId(): Int = layoutRes

    override fun bindingVariableId(): Int = bindingVariable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so an instance of a subclass is never equal to a plain
        // banner.
        if (javaClass != other?.javaClass) return false
        other as AllaRelBannerViewModel
        return text == other.text
    }

    override fun hashCode(): Int = text?.hashCode() ?: 0
}
