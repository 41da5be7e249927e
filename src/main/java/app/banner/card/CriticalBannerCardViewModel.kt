/*
 * Banner card on a torrevik_rose background with white text; the layout still follows type through
 * the base class.
 */
package app.banner.card

import android.view.View
import app.image2.ImageSource
import app.resources2.ColorRes

data class CriticalBannerCardViewModel(
    override val type: BannerType,
    override val iconImage: ImageSource?,
    override val title: String,
    override val subtitle: String,
    private val tintIcon: Boolean = true
) : BannerCardViewModel(tintIcon) {
    /**
     * Fixed per class, so the color cannot vary by banner type.
     */
    override val backgroundColor: Int = ColorRes.torrevik_rose
    override val textColor: Int = ColorRes.torrevik_white
    override var primaryClickListener: View.OnClickListener? = null
    override var secondaryClickListener: View.OnClickListener? = null
}
