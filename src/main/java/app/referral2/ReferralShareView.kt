package app.referral2

import app.awaits.DialogView
import com.torrevik.data.models.Copy
import com.torrevik.data.models.Referral
import com.torrevik.data.models.User

interface ReferralShareView : DialogView {

    fun showReferrals(referrals: List<Referral>)

    fun showReferralDetails(viewData: ReferralPresenter.ViewData)

    /**
     * Must be called from a coroutine; the Boolean is true when the user chooses to read the terms.
     */
    suspend fun showMoreInfoDialog(moreInfo: String): Boolean

    fun openTerms(termsUrl: String?)

    fun createReferralLink(user: User): String

    fun shareLink(link: String, copy: Copy)
}
