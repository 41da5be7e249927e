/*
 * Loads referral configuration and referral lists as soon as it is constructed, passes a combined
 * summary to the view, and keeps that summary for later share, info and list requests. Each action
 * runs as a coroutine in a MainScope, and each has its own job field, so a repeat call cancels the
 * earlier run. detachView cancels every job and drops the view, after which the null-safe view
 * calls do nothing.
 */
package app.referral2

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.common.rxutils.ifTrue
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Copy
import com.torrevik.data.models.Referral
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ReferralPresenter(view: ReferralShareView, private val userRepository: UserUseCaseFactory) : ReferralDetailView {

    /**
     * Summary built by loadReferralData, where amountEarned counts only completed referrals but
     * referrals holds both completed and pending ones.
     */
    data class ViewData(
            val copy: Copy,
            val referrals: List<Referral>,
            val amountEarned: Cents
    )

    private var infoJob: Job? = null
    private var inviteJob: Job? = null
    private var updateJob: Job? = null

    private var viewData: ViewData? = null

    private var view: ReferralShareView? = view

    private val scope: CoroutineScope = MainScope()

    init {
        loadReferralData()
    }

    private fun loadReferralData() {
        updateJob?.cancel()
        updateJob = scope.launch {
            // asyncHelper2 gets the configuration fetch, the referrals fetch and a combiner that
            // uses both results; for example, completed amounts of 500 and 250 give amountEarned
            // Cents(750), and pending referrals add nothing.
            asyncHelper2({ userRepository.configurationUseCase().getConfiguration() },
                    { userRepository.referralsUseCase().getReferrals() },
                    { config, referrals ->

                        val amountEarned: Cents = Cents(referrals.completedReferrals.map { it.amount.value() }.sum())
                        // Completed referrals are placed before pending ones in the list the view
                        // receives.
                        val list = ArrayList<Referral>()
                        list.addAll(referrals.completedReferrals)
                        list.addAll(referrals.pendingReferrals)
                        val viewData = ViewData(config.copy, list, amountEarned)
                        view?.showReferralDetails(viewData)
                        // Stored for later calls; until this runs, shareReferralLink,
                        // showMoreInfo and showReferralList do nothing with the view.
                        this@ReferralPresenter.viewData = viewData
                    },
                    view = view,
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun shareReferralLink() {
        inviteJob?.cancel()
        inviteJob = scope.launch {
            asyncHelper({
                val referralLink = userRepository.referralLinkUseCase().getReferralLink().referralLink
                // A null or empty link falls back to one built for the stored user; the !!
                // throws if no user is on disk.
                if (referralLink.isNullOrEmpty()) {
                    val user = userRepository.getUserUseCase().getUserFromDisk()!!
                    // The link created here becomes the lambda's result, which the second lambda
                    // receives as it.
                    view?.createReferralLink(user)
                } else {
                    referralLink
                }
            }, {
                // A null link is never shared.
                if (it != null) {
                    view?.shareLink(it, this@ReferralPresenter.viewData?.copy ?: return@asyncHelper)
                }
            },
                    view = view,
                    errorMessage = DialogMessage.ErrorMessage())
        }
    }

    override fun showMoreInfo() {
        // The terms URL and the more-info text must both be present; if either is missing, the
        // method returns before touching infoJob, so a dialog already running stays open.
        val url = viewData?.copy?.termsUrl ?: return
        val moreInfo = viewData?.copy?.moreInfo ?: return

        infoJob?.cancel()
        infoJob = scope.launch {
            // The terms open only when showMoreInfoDialog returns true.
            view?.showMoreInfoDialog(moreInfo = moreInfo)?.ifTrue { view?.openTerms(url) }
        }
    }


    /**
     * The job fields are set back to null as well as cancelled, so a later detach or action starts
     * from empty slots.
     */
    override fun detachView() {
        updateJob?.cancel()
        updateJob = null
        infoJob?.cancel()
        infoJob = null
        inviteJob?.cancel()
        inviteJob = null
        view = null
    }

    override fun showReferralList() {
        // Copying the view into a local means the null check and the showReferrals call use the
        // same reference.
        val referralView = view ?: return
        val referrals = viewData?.referrals ?: return
        referralView.showReferrals(referrals)
    }
}
