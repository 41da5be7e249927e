/*
 * Reads the cached customer profile once and tells the attached AccountCheckView whether
 * SetupGuideLogic judges it eligible. checkAccount reads on the view's IO scheduler and delivers
 * on its main-thread scheduler. The subscription is kept in a CompositeDisposable, which
 * detachView disposes before dropping the view.
 */
package app.funding3

import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.goals4.SetupGuideLogic
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AccountCheckPresenterImpl(
    private var view: AccountCheckView?,
    private val customerRepository: CustomerUseCases
) : AccountCheckPresenter {

    private val disposables = CompositeDisposable()

    /**
     * Needs an attached view, because both schedulers are read through view!!. take(1) ends the
     * stream after the first disk emission.
     */
    override fun checkAccount() {
        customerRepository
            .customerProfile()
            .observeDisk()
            .take(1)
            .filterPresentFlowable()
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { checkAccountEligibility(this, it) }
            .addTo(disposables)
    }

    companion object {
        private fun checkAccountEligibility(presenter: AccountCheckPresenterImpl, profile: CustomerInfo) {
            if (SetupGuideLogic(profile, null).isEligible()) {
                presenter.view?.showEligible()
            } else {
                presenter.view?.showIneligible()
            }
        }
    }

    override fun detachView() {
        disposables.dispose()
        view = null
    }

}
