package app.banner.card

import app.listitems.StepProgressViewModel

/**
 * tintIcon is false, so iconTintColor is always 0. Both ids are overridden, so the base type-based
 * choice does not apply.
 */
abstract class ActionBannerCardViewModel protected constructor() : BannerCardViewModel(tintIcon = false) {
    private var baseLayoutId: Int = 0
    private var layoutId: Int = 0
    override fun bindingVariableId() = baseLayoutId
    override fun layoutResId() = layoutId

    abstract val cardAction: StepProgressViewModel?
}
