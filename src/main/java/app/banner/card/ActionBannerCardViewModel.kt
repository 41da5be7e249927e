/*
 * Abstract banner card whose icon is never tinted (iconTintColor is always 0); subclasses supply a
 * nullable cardAction.
 */
package app.banner.card

import app.listitems.StepProgressViewModel
import app.resources2.BuildConstants
import app.resources2.LayoutRes

abstract class ActionBannerCardViewModel protected constructor() : BannerCardViewModel(tintIcon = false) {
    private val baseLayoutId: Int = BuildConstants.DEFAULT_VALUE
    private val layoutId: Int = LayoutRes.list_item_banner_card_onboarding
    override fun bindingVariableId() = baseLayoutId
    /**
     * Replaces the base type-based choice, so type never changes this layout.
     */
    override fun layoutResId() = layoutId

    abstract val cardAction: StepProgressViewModel?
}
