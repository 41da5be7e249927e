/*
 * A list row that wraps a header item and takes its layout and binding variable from private
 * fields instead of constants.
 */
package app.membership2

import app.listitems.ListItem0100aViewModel
import app.soltevio.model.BindableListItem

internal class SectionHeaderViewModel : BindableListItem() {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var item: ListItem0100aViewModel
        private set
    private var bindingVariable: Int = 0
    private var layout: Int = 0

    override fun layoutResId(): Int {
        return layout
    }

    override fun bindingVariableId(): Int {
        return bindingVariable
    }
}
