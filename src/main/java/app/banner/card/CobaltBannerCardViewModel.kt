/*
 * Banner card on a torrevik_cobalt background with white text, which also tints the icon unless
 * tintIcon is false.
 */
package app.banner.card

import android.view.View
import app.image2.ImageSource
import app.resources2.ColorRes

data class CobaltBannerCardViewModel(
    override val type: BannerType,
    override val iconImage: ImageSource?,
    override val title: String,
    override val subtitle: String,
    private val tintIcon: Boolean = true
) : BannerCardViewModel(tintIcon) {
    override val backgroundColor: Int = ColorRes.torrevik_cobalt
    override val textColor: Int = ColorRes.torrevik_white
    /**
     * Left null by the constructor; the caller assigns it after creating the card.
     */
    override var primaryClickListener: View.OnClickListener? = null
    override var secondaryClickListener: View.OnClickListener? = null
}
