/*
 * Fills a customer data form as soon as the presenter is built. Given data is shown directly.
 * Otherwise the current user's first and last name are read from disk on the view's IO scheduler
 * and shown on its main-thread scheduler. detachView disposes that read and drops the view.
 */
package app.customer.review

import com.torrevik.data.models.User
import com.torrevik.data.models.preferences.customer.CustomerData
import app.common.rxutils.filterPresentFlowable
import app.onboarding.view.CustomerDataView
import app.onboarding.view.EmptyView
import app.user.UserUseCases
import io.reactivex.disposables.Disposable

class CustomerNamePresenter constructor(
  view: CustomerDataView,
  userRepository: UserUseCases,
  data: CustomerData?
) : EmptyView {

  private var view: CustomerDataView? = view
  private var subscription: Disposable? = null

  private fun bindUserName(user: User) {
    val customerData = CustomerData(
      firstName = user.firstName,
      lastName = user.lastName
    )
    view?.showCustomerData(customerData)
  }

  override fun detachView() {
    subscription?.dispose()
    subscription = null
    this.view = null
  }

  init {
    // Without given data, prefill the name from the current user
    if (data == null) {
      // take(1L) limits this to the first emission, so later disk changes don't refill the form.
      val userObservable = userRepository.getUser().observeDisk().take(1L)
      subscription = userObservable.filterPresentFlowable()
        .subscribeOn(view.ioScheduler)
        .observeOn(view.mainThreadScheduler)
        .subscribe { bindUserName(it) }
    } else {
      view.showCustomerData(data)
    }
  }
}
