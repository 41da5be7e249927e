package details.presenter

import app.awaits.DialogMessage
import app.awaits.asyncTryCatch

internal suspend fun DetailsPresenter.loadData(init: Boolean) {
    if (init) {
        view?.setSaveEnabled(true)
    } else {
        view?.showUnlinkDialog()
    }

    // loadGroupAccounts runs inside asyncTryCatch; the finally action gets the same init flag used
    // above.
    asyncTryCatch(
        block = { loadGroupAccounts() },
        then = ApplyLoadedDataAction(
            presenter = this
        ),
        finally = SetLoadingStateAction(
            loading = init,
            presenter = this
        ),
        view = view,
        logInfo = DialogMessage.Default()
    )
}
