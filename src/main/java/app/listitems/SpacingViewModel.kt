package app.listitems

import app.soltevio.model.BindableListItem

/**
 * All spacing values are fixed at 0, and both overrides return 0.
 */
class SpacingViewModel : BindableListItem() {
    private val topSpacing = 0
    private val bottomSpacing = 0
    val leftSpacing = 0
    val rightSpacing = 0
    val spacing = 0
    override fun layoutResId(): Int {
        return topSpacing
    }

    override fun bindingVariableId(): Int {
        return bottomSpacing
    }
}
