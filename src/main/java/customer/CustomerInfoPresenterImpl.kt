/*
 * Reads the stored customer profile once and tells the view to show either the DDA or the standard
 * layout. After detachView disposes the subscription and drops the view, any callbacks do nothing.
 */
package customer

import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.disposables.Disposable

class CustomerInfoPresenterImpl(view: CustomerInfoView, private val customerRepository: CustomerUseCases) : CustomerInfoPresenter {

    private var view: CustomerInfoView? = view

    private var subscription: Disposable? = null

    override fun load() {
        // Disposed first so that repeated load calls leave only one active subscription.
        subscription?.dispose()
        // The view!! requires load to be called while a view is attached, and it throws after
        // detachView.
        subscription =
            customerRepository.customerProfile().observeDisk()
                .filterPresentFlowable()
                .take(1)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe { onCustomerInfo(it) }
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    private fun onCustomerInfo(info: CustomerInfo) {
        if (info.isDDA()) {
            view?.showDdaCustomer()
        } else {
            view?.showStandardCustomer()
        }
    }
}
