/*
 * Loads the stored user once at construction and hands it to the view. detachView stops that load
 * and drops the view, and refresh only asks the view to show its refreshing state.
 */
package app.membership4

import app.common.rxutils.filterPresentFlowable
import app.user.UserUseCases
import com.torrevik.data.models.User
import io.reactivex.disposables.Disposable

class UserProfilePresenter(view: ProfileView, userRepository: UserUseCases) : ProfilePresenter {

    private var subscription: Disposable? = null
    private var view: ProfileView? = view

    init {
        subscription?.dispose()

        // Only the first disk emission is taken, so later changes to the stored user are not
        // shown.
        subscription = userRepository.getUser()
                .observeDisk()
                .take(1L)
                .filterPresentFlowable()
                .subscribe { onUserLoaded(view, it) }
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }

    override fun refresh() {
        view?.showRefreshing()
    }

    private fun onUserLoaded(view: ProfileView, user: User) {
        view.showUser(user)
    }
}
