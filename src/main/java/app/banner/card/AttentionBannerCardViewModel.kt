/*
 * Banner card with the torrevik_lumin_90 background and black text; while tintIcon stays true,
 * iconTintColor resolves to that black.
 */
package app.banner.card

import android.view.View
import app.image2.ImageSource
import app.resources2.ColorRes

data class AttentionBannerCardViewModel(
    override val type: BannerType,
    override val iconImage: ImageSource?,
    override val title: String,
    override val subtitle: String,
    private val tintIcon: Boolean = true
) : BannerCardViewModel(tintIcon) {
    override val backgroundColor: Int = ColorRes.torrevik_lumin_90
    override val textColor: Int = ColorRes.torrevik_black
    /**
     * Body properties stay out of equals, hashCode and copy, so a copied card starts with null
     * listeners.
     */
    override var primaryClickListener: View.OnClickListener? = null
    override var secondaryClickListener: View.OnClickListener? = null
}
