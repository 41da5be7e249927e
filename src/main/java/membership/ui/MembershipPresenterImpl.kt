/*
 * Loads membership state for a MembershipView and runs membership purchases. loadMemberships
 * combines three repository streams and pushes each combined result to the view, with a loading
 * indicator tied to the subscription. selectMembership sends a monthly purchase request, waits for
 * a stored customer profile, then shows the new membership's name. The view must be attached when
 * either is called, because several steps dereference it with !!. detachView releases the view and
 * cancels both the load subscriptions and the purchase.
 */
package membership.ui

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import app.membership.provider.MembershipUseCaseFactory
import com.torrevik.data.api.bodies.requests.MembershipRequest
import com.torrevik.data.api.bodies.responses.MembershipsResponse
import com.torrevik.data.models.membership.ActiveMembership
import com.torrevik.data.models.membership.AvailableMembership
import com.torrevik.data.models.membership.PaymentInterval
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

class MembershipPresenterImpl(view: MembershipView?,
                              private val membershipRepository: MembershipUseCaseFactory,
                              private val customerRepository: CustomerUseCases)
    : MembershipPresenter {

    private var view: MembershipView? = view
    /**
     * Collects every loadMemberships subscription, so repeated loads accumulate here until
     * detachView disposes them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The single purchase in progress; a new purchase disposes the previous one first.
     */
    private var subscription: Disposable? = null

    override fun loadMemberships(showLoadingDialog: Boolean) {
        getMembershipObservable()
                .doOnSubscribe(this::onLoadingStarted)
                .doOnTerminate(this::onLoadingFinished)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe({ (setupData, availableMembershipTypes, membershipStatus) ->
                    if(showLoadingDialog) {
                        view?.showSubscriptions(membershipStatus.active, membershipStatus.upcoming)
                    }
                    view?.showMembershipData(setupData,
                            availableMembershipTypes,
                            membershipStatus.active,
                            membershipStatus.upcoming)
                })
                .addTo(disposables)
    }

    /**
     * combineLatest emits once each of the three streams has produced a present value, and again
     * whenever any of them emits. The result is a Triple that loadMemberships destructures in
     * stream order.
     */
    private fun getMembershipObservable() = Observables.combineLatest(
                membershipRepository.createMembershipStatus()
                        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                        .filterPresent(),
                membershipRepository.createMembershipFetch()
                        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                        .filterPresent(),
                membershipRepository.createMembershipCache()
                        .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                        .filterPresent())

    /**
     * The loading indicator turns on at subscription and off at completion or error, not after
     * each emission.
     */
    private fun onLoadingStarted(disposable: Disposable) {
        view?.setLoading(isLoading = true)
    }

    private fun onLoadingFinished() {
        view?.setLoading(isLoading = false)
    }

    private fun purchaseMembership(selectedMembership: AvailableMembership) {
        subscription?.dispose()
        subscription = membershipRepository.createMembershipRequest(MembershipRequest(
                value = selectedMembership.type.value,
                paymentInterval = PaymentInterval.monthly
        ))
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .onErrorResumeNext(this::handleError)
                .filterPresent()
                .map(this::extractActive)
                .switchMap(this::observeSubscription)
                .zipWith(view?.pleaseWaitDialog) { model, dialog -> model }
                .observeOn(view!!.mainThreadScheduler)
                .subscribe(this::showActiveMembership)
    }

    private fun extractActive(res: MembershipsResponse)
            = res.active

    /**
     * Pairs the new membership with the first present customer profile read from disk, then
     * completes after that single item.
     */
    private fun observeSubscription(membership: ActiveMembership) =
            customerRepository.customerProfile()
                    .observeDisk()
                    .filter { res -> res.isPresent }
                    .take(1)
                    .toObservable()
                    .map { optionalProfile -> Pair(membership,
                            optionalProfile.getValue()) }

    /**
     * Shows the membership type's name when it is non-null; otherwise the activity is finished.
     */
    private fun showActiveMembership(m: Pair<ActiveMembership, Any?>) {
        m.first.type.name?.let { membershipName ->
            view?.showActiveMembershipName(membershipName)
        } ?: view?.finishActivity()
    }

    /**
     * Hands the error to the view; the stream it returns takes the place of the failed request.
     */
    private fun handleError(t: Throwable): Observable<out Optional<MembershipsResponse>>? = view?.getErrorDialog(t)

    override fun selectMembership(selectedMembership: AvailableMembership,
                                 activeMembership: ActiveMembership) {
        // Selecting a membership starts a purchase of that membership at the monthly payment
        // interval.
        purchaseMembership(selectedMembership)
    }

    override fun detachView() {
        // Clearing the view turns any late callback into a no-op through the safe calls.
        view = null
        disposables.dispose()
        subscription?.dispose()
        subscription = null
    }
}
