/*
 * Banner card on a torrevik_black background with white text and, by default, a white icon tint.
 */
package app.banner.card

import android.view.View
import app.image2.ImageSource
import app.resources2.ColorRes

/**
 * As a data class, equality covers only the five constructor values and never the click listeners.
 */
data class MessageBannerCardViewModel(
    override val type: BannerType,
    override val iconImage: ImageSource?,
    override val title: String,
    override val subtitle: String,
    private val tintIcon: Boolean = true
) : BannerCardViewModel(tintIcon) {
    override val backgroundColor: Int = ColorRes.torrevik_black
    override val textColor: Int = ColorRes.torrevik_white
    override var primaryClickListener: View.OnClickListener? = null
    override var secondaryClickListener: View.OnClickListener? = null
}
