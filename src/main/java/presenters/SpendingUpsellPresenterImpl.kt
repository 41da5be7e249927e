package presenters

import app.awaits.BasePresenter
import app.awaits.SpendingUpsellView
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.membership.provider.MembershipUseCaseFactory
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.zipWith

/**
 * Loads the active membership and the customer profile once, then shows the upsell. A DDA
 * customer continues to the customer review, as on the spending introduction.
 */
class SpendingUpsellPresenterImpl(
    view: SpendingUpsellView,
    membershipRepository: MembershipUseCaseFactory,
    customerRepository: CustomerUseCases
) : BasePresenter {

    private var view: SpendingUpsellView? = view

    private val subscription: Disposable = membershipRepository.createMembershipCache()
        .observeDisk()
        .take(1)
        .zipWith(customerRepository.customerProfile().observeDisk().filterPresentFlowable().take(1))
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe { (membership, customerInfo) ->
            this.view?.showUpsell(membership, customerInfo.isDDA())
        }

    override fun detachView() {
        subscription.dispose()
        view = null
    }
}
