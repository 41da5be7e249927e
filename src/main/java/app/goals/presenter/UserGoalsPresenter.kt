/*
 * Reads the stored user once at construction and hands it to the view's goal display; onStop hides
 * that display.
 */
package app.goals.presenter

import app.common.rxutils.filterPresentFlowable
import app.goals.contracts.UserGoalsContract
import app.goals.contracts.UserGoalsView
import app.user.UserUseCases
import io.reactivex.disposables.Disposable

class UserGoalsPresenter(
  view: UserGoalsView,
  userRepository: UserUseCases
) : UserGoalsContract {

  private var view: UserGoalsView? = view
  private var disposable: Disposable? = null

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    this.view = null
  }

  override fun onStop() {
    view?.hideUserGoals()
  }

  init {
    disposable?.dispose()
    // The lambda captures the constructor's non-null view, not the field, so only the dispose in
    // detachView stops it from reaching a detached view.
    disposable = userRepository.getUser().observeDisk()
      .take(1)
      .filterPresentFlowable()
      .subscribe { user -> view.showUserGoals(user) }
  }
}
