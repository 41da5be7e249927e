/*
 * A banner row that exposes a fixed title and message to its layout through the binding variable.
 */
package app.membership2

import app.soltevio.model.BindableListItem
import com.torrevik.R

class MembershipMessageBannerViewModel(val title: String, val message: String) : BindableListItem() {

    override fun layoutResId(): Int {
        return R.layout.viewmodel_membership_message_banner
    }

    override fun bindingVariableId(): Int {
        return 11
    }
}
