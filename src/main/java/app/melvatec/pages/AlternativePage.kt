/*
 * Describes a list page that only supplies its layout and binding variable id, with no extra
 * binding logic.
 */
package app.melvatec.pages

import app.soltevio.model.BindableListItem
import com.torrevik.R

class AlternativePage : BindableListItem() {

    override val layoutResId: Int
        get() = R.layout.viewmodel_savvy_shopping_alternative_page

    override val bindingVariableId: Int
        get() = 11
}
