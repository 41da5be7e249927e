package app.melvatec.upsell.presenters

import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.common.rxutils.ifFalse
import app.melvatec.repository.MelvaTecRepository
import app.melvatec.upsell.MelvaTecUpsellView
import app.user.usecases.UserAsyncUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MelvaTecUpsellPresenter(
    view: MelvaTecUpsellView,
    private val userRepository: UserAsyncUseCase,
    private val melvaTecRepository: MelvaTecRepository
) : app.melvatec.upsell.MelvaTecUpsellPresenter {
    // Cleared in onDestroy
    private var view: MelvaTecUpsellView? = view
    private val scope = MainScope()
    private var job: Job? = null

    override fun onDismissed() {
        view?.dismiss()
    }

    override fun onSetupClick() {
        // A second click replaces the stored job, so onDestroy cancels only the latest one.
        job = scope.launch {
            asyncHelper2(
                block1 = { userRepository.userSignupLocalUseCase().getUserFromDisk() },
                block2 = { melvaTecRepository.service().sendEmail() },
                onSuccess = { user, _ ->
                    view?.showUsername(user!!.username, true)
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    override fun onBackClick() {
        // Captured once so isFinishing is read from a non-null view; an activity already finishing
        // is not finished again.
        view?.let { currentView ->
            ifFalse(currentView.isFinishing) {
                view?.finishActivity()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first keeps a pending result from reaching the view after it is released.
        job?.cancel()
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
                    userRepository.userSignupLocalUseCase().getUserFromDisk()
                },
                onSuccess = { user ->
                    view.showUsername(user!!.username, false)
                },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }
}
