/*
 * A list item that holds a title, a subtitle and a callback that runAction invokes. It binds
 * through the referral wallet banner layout, using a fixed binding variable id.
 */
package app.referral2

import app.soltevio.model.BindableListItem
import com.torrevik.R

class ReferralMenuItem: BindableListItem() {


    private var title: String? = null
    private var subtitle: String? = null
    private lateinit var action: () -> Unit
    private var iconResId: Int = 0
    private var badgeCount: Int = 0

    fun runAction() {
        action.invoke()
    }

    fun getSubtitle(): String? {
        return subtitle
    }

    fun getTitle(): String? {
        return title
    }


    override fun layoutResId(): Int {
        return R.layout.viewmodel_referral_wallet_banner
    }

    override fun bindingVariableId(): Int {
        // The id that ReferralBannerBinding.setVariable accepts.
        return 10
    }
}
