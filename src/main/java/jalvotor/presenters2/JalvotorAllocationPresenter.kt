/*
 * Loads settings once, at construction, and switches the dashboard between the allocation list and
 * the get-started screen depending on whether the result is present. The subscription starts in
 * the field initializer: the use case runs on the view's IO scheduler and delivers on its
 * main-thread scheduler. detachView disposes that subscription and then drops the view, so no
 * result reaches a detached screen.
 */
package jalvotor.presenters2

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.dashboard.DashboardScreen
import app.dashboard.DashboardView
import jalvotor.usecases.JalvotorUseCaseFactory
import io.reactivex.disposables.Disposable

class JalvotorAllocationPresenter(
  view: DashboardScreen,
  jalvotorRepository: JalvotorUseCaseFactory
) : DashboardView {

  private var view: DashboardScreen? = view
  private var subscription: Disposable? = jalvotorRepository.createSettingsWithFallbackUseCase()
    .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface))
    .subscribeOn(view.ioScheduler)
    .observeOn(view.mainThreadScheduler)
    .subscribe { onDataLoaded(it) }

  /**
   * Disposing before clearing the view stops further deliveries, and the null-safe calls in
   * onDataLoaded ignore the view once it is dropped.
   */
  override fun detachView() {
    subscription?.dispose()
    subscription = null
    view = null
  }

  private fun onDataLoaded(value: Optional<*>) {
    // The progress bar is hidden on every result, before either branch runs.
    view?.hideProgress()
    view?.apply {
      if (value.isPresent) {
        showAllocationList()
      } else {
        showGetStarted()
      }
    }
  }
}
