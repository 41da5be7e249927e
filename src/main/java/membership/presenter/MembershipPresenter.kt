/*
 * Drives a membership screen by launching coroutines on a main-thread scope that call repository
 * use cases and pass their results to a nullable view. Each action keeps its own Job field, and
 * launching again cancels that field's earlier job first, so at most one request per field runs at
 * a time. onResume triggers the combined load in fetchAllData, whose handler routes billing
 * failures through showBillingFailure and chooses between a contribution result and a plain
 * success. detachView cancels every stored job and clears the view, after which any remaining view
 * calls do nothing.
 */
package membership.presenter

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.awaits.asyncHelper4
import app.common.QFeatures
import app.common.rxutils.ifTrue
import app.membership.ui.MembershipPresenterView
import app.membership.ui.MembershipView
import app.weltenix.PwywUseCases
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.ContributionResponse
import com.torrevik.data.api.bodies.responses.MembershipBillingFailure
import com.torrevik.data.api.bodies.responses.MembershipFeatures
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.api.bodies.responses.EvvaFen
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.PaymentInterval
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import membership3.MembershipUseCaseFactory

class MembershipPresenter(
    view: MembershipPresenterView,
    private val membershipRepository: MembershipUseCaseFactory,
    private val pwywRepository: PwywUseCases,
    private val features: QFeatures,
) : MembershipView {
    private val scope = MainScope()
    /**
     * Kept nullable so detachView can drop it; every use goes through ?. so code that still runs
     * after detaching does not touch the screen.
     */
    private var view: MembershipPresenterView? = view
    private var fetchJob: Job? = null
    private var pendingJob: Job? = null
    private var cancelDowngradeJob: Job? = null
    private var updateContributionJob: Job? = null
    private var insufficientFundsJob: Job? = null
    private var unusableFundingJob: Job? = null
    
    override fun onResume() {
        fetchAllData()
    }

    override fun detachView() {
        fetchJob?.cancel()
        fetchJob = null
        pendingJob?.cancel()
        pendingJob = null
        cancelDowngradeJob?.cancel()
        cancelDowngradeJob = null
        updateContributionJob?.cancel()
        updateContributionJob = null
        insufficientFundsJob?.cancel()
        insufficientFundsJob = null
        unusableFundingJob?.cancel()
        unusableFundingJob = null
        view = null
    }

    override fun showRenewal() {
        // Cancelling the previous job first keeps repeated calls from stacking; a null view or a
        // false or null flag skips showing the empty state.
        unusableFundingJob?.cancel()
        unusableFundingJob = scope.launch {
            view?.isFeatureEnabled()?.ifTrue {
                view?.showEmptyState()
            }
        }
    }
    override fun showFeatures() {
        updateContributionJob?.cancel()
        updateContributionJob = scope.launch {
            // Both loaders are handed to asyncHelper2 together, and the view is updated only when
            // both results are non-null, so a missing setup or contribution leaves the screen
            // unchanged.
            asyncHelper2(
                { pwywRepository.pwywSetup().fetchEvvaFen() },
                { pwywRepository.pwywStatus().fetchContribution() },
                { pwyw: EvvaFen?, contribution: ContributionResponse? ->
                    if (pwyw != null && contribution != null) {
                        view?.showEvvaFenResult(pwyw, contribution)
                    }
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }
    
    override fun showActiveMembership(activeMembership: ActiveMembership) {
        // onCancel is called before the request and onSubscribe is passed as onFinally, so the two
        // bracket the whole call.
        view?.onCancel()
        cancelDowngradeJob?.cancel()
        cancelDowngradeJob = scope.launch {
            // The request reuses the membership's type value and falls back to monthly when it has
            // no payment interval.
            asyncHelper(
                { membershipRepository.createMembershipRequest(
                    MembershipRequest(
                        value = activeMembership.type.value,
                        paymentInterval = activeMembership.paymentInterval ?: PaymentInterval.monthly
                    )
                ).selectMembership() },
                { memberships: MembershipsResponse ->
                    view?.updateMemberships(memberships)
                },
                onFinally = { view?.onSubscribe() },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }
    
    override fun showContribution() {
        view?.showSuspendMembershipNotice()
    }
    
    override fun showPlans() {
        view?.onRetry()
    }
    
    override fun showPaymentSetup() {
        insufficientFundsJob?.cancel()
        insufficientFundsJob = scope.launch {
            // The last payment is retried only when isEvvaFenEnabled returns true; a null view or
            // false skips the retry, and success hides the empty state.
            view?.isEvvaFenEnabled()?.let { enabled ->
                if (enabled) {
                    asyncHelper(
                        { membershipRepository.createRetryLastPayment().retryLastPayment() },
                        { view?.hideEmptyState() },
                        view = view,
                        loadingMessage = DialogMessage.PleaseWaitMessage(),
                        errorMessage = DialogMessage.ErrorMessage()
                    )
                }
            }
        }
    }

    // Loads memberships, features, contribution and pay-what-you-want data together
    private fun fetchAllData() {
        // Uses the same onCancel-before and onSubscribe-in-onFinally pairing as
        // showActiveMembership.
        view?.onCancel()
        fetchJob?.cancel()
        fetchJob = scope.launch {
            // All four loaders go to asyncHelper4; memberships and features arrive typed non-null,
            // while contribution and pwyw may be null.
            asyncHelper4(
                { membershipRepository.createMembershipSync().getMemberships() },
                { membershipRepository.createMembershipStatus().getFeatures() },
                { pwywRepository.pwywStatus().fetchContribution() },
                { pwywRepository.pwywSetup().fetchEvvaFen() },
                { membershipsResponse: MembershipsResponse, membershipFeatures: MembershipFeatures, contribution: ContributionResponse?, pwyw: EvvaFen? ->
                    view?.showMemberships(membershipsResponse)
                    view?.showFeatures(membershipFeatures)

                    // With no billing failure the empty state is hidden; otherwise the failure's
                    // reason picks how its message is shown.
                    val billingFailure = membershipsResponse.billingFailure
                    if (billingFailure == null) {
                        view?.hideEmptyState()
                    } else {
                        showBillingFailure(billingFailure)
                    }

                    // The contribution result appears only when contribution and pwyw both exist
                    // and contribution.available is true; for example, both present with available
                    // false still ends in showSuccess.
                    if (contribution == null || !contribution.available || pwyw == null) {
                        view?.showSuccess()
                    } else {
                        view?.showContributionResult(contribution, pwyw)
                    }
                    // Runs after the other updates, and only when the suspend-membership feature
                    // flag is on.
                    features.isSuspendMembershipEnabled.ifTrue { view?.showLoadingMemberships() }
                },
                onFinally = { view?.onSubscribe() },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }
    
    private fun showBillingFailure(billingFailure: MembershipBillingFailure) {
        // Insufficient funds goes to showMessage and an unusable funding source to showError, both
        // with the failure's own message text.
        when (billingFailure.reason) {
            MembershipBillingFailure.Reason.INSUFFICIENT_FUNDS -> {
                view?.showMessage(billingFailure.message)
            }

            MembershipBillingFailure.Reason.UNUSABLE_FUNDING_SOURCE -> {
                view?.showError(billingFailure.message)
            }
        }
    }
}
