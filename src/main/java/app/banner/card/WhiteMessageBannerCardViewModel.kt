/*
 * Banner card on a torrevik_white background with black text, the reverse of the message card's
 * colors.
 */
package app.banner.card

import android.view.View
import app.image2.ImageSource
import app.resources2.ColorRes

data class WhiteMessageBannerCardViewModel(
    override val type: BannerType,
    override val iconImage: ImageSource?,
    override val title: String,
    override val subtitle: String,
    private val tintIcon: Boolean = true
) : BannerCardViewModel(tintIcon) {
    override val backgroundColor: Int = ColorRes.torrevik_white
    override val textColor: Int = ColorRes.torrevik_black
    /**
     * Null unless the caller sets it; both listeners are mutable, so a card can be rewired without
     * being rebuilt.
     */
    override var primaryClickListener: View.OnClickListener? = null
    override var secondaryClickListener: View.OnClickListener? = null
}
