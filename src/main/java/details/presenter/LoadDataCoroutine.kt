package details.presenter

import app.awaits.DialogMessage
import app.awaits.asyncHelper

internal suspend fun DetailsPresenter.loadData(init: Boolean) {
    if (init) {
        view?.setSaveEnabled(true)
    } else {
        view?.showUnlinkDialog()
    }

    // loadGroupAccounts runs inside asyncHelper; the finally action gets the same init flag used
    // above.
    asyncHelper(
        block = { loadGroupAccounts() },
        onSuccess = ApplyLoadedDataAction(
            presenter = this
        ),
        onFinally = SetLoadingStateAction(
            loading = init,
            presenter = this
        ),
        view = view,
        errorMessage = DialogMessage.ErrorMessage()
    )
}
