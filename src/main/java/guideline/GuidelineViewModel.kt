package guideline

import app.soltevio.model.BindableListItem

/**
 * A page or row that only shows the given layout; its bindings take it as their item variable.
 */
class GuidelineViewModel(private val layoutRes: Int) : BindableListItem() {
    override fun layoutResId(): Int = layoutRes

    override fun bindingVariableId(): Int = 12
}
