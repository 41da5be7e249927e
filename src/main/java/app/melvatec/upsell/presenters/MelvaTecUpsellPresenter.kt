package app.melvatec.upsell.presenters

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.common.rxutils.ifFalse
import app.melvatec.repository.MelvaTecRepository
import app.melvatec.upsell.MelvaTecUpsellView
import app.user.usecases.UserUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MelvaTecUpsellPresenter(
    view: MelvaTecUpsellView,
    private val userRepository: UserUseCaseFactory,
    private val melvaTecRepository: MelvaTecRepository
) : app.melvatec.upsell.MelvaTecUpsellPresenter {
    // Cleared in onDestroy
    private var view: MelvaTecUpsellView? = view
    private val scope = MainScope()
    private var job: Job? = null

    override fun onNextClick() {
        view?.moveToNextPage()
    }

    override fun onSetupClick() {
        // A second click replaces the stored job; onDestroy cancels every job in the scope.
        job = scope.launch {
            asyncHelper2(
                block1 = { userRepository.getUserUseCase().getUserFromDisk() },
                block2 = { melvaTecRepository.service().sendEmail() },
                onSuccess = { user, _ ->
                    view?.showOnboarding(user!!.username, true)
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    override fun onBackClick() {
        // Captured once so the page move is asked of a non-null view; the screen finishes only when
        // there was no earlier page to go back to.
        view?.let { currentView ->
            currentView.moveToPreviousPage().ifFalse {
                view?.finishActivity()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first keeps a pending result from reaching the view after it is released.
        job?.cancel()
        scope.cancel()
        job = null
        view = null
    }

    override fun onCloseRequested() {
        view?.finishActivity()
    }

    init {
        job?.cancel()
        // Uses the non-null constructor argument, not the property
        job = scope.launch {
            // At start-up the username is shown with false, after the setup click with true.
            asyncHelper(
                block = {
                    userRepository.getUserUseCase().getUserFromDisk()
                },
                onSuccess = { user ->
                    view.showOnboarding(user!!.username, false)
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }
}
