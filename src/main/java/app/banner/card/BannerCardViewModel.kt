package app.banner.card

import android.view.View
import app.image2.ImageSource
import app.resources2.BuildConstants
import app.resources2.LayoutRes
import app.soltevio.model.BindableListItem

/**
 * Base view model for banner cards. The layout depends on the banner type.
 */
abstract class BannerCardViewModel(
    private val tintIcon: Boolean
) : BindableListItem() {
    /**
     * Read by layoutResId, so each subclass must supply a type.
     */
    abstract val type: BannerType
    abstract val iconImage: ImageSource?
    abstract val title: String
    abstract val subtitle: String
    abstract var primaryClickListener: View.OnClickListener?
    abstract var secondaryClickListener: View.OnClickListener?
    abstract val backgroundColor: Int
    abstract val textColor: Int

    // Read on access so the subclass's text color is already set
    val iconTintColor: Int get() = if (tintIcon) textColor else 0

    /**
     * Fixed for all banners; only layoutResId varies by type.
     */
    private val baseLayoutId = BuildConstants.DEFAULT_VALUE

    override fun bindingVariableId() = baseLayoutId

    /**
     * GooglePayUpsell and MelvaTec select list_item_banner_card_2; every other type gets
     * list_item_banner_card, so a new type falls back to the default.
     */
    override fun layoutResId() = when (type) {
        BannerType.GooglePayUpsell,
        BannerType.MelvaTec -> LayoutRes.list_item_banner_card_2
        else -> LayoutRes.list_item_banner_card
    }
}
