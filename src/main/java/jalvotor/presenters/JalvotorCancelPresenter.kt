/*
 * Handles the choice to keep or skip a deposit. keepDeposit disables the view. skipDeposit calls
 * the settings use case behind a please-wait dialog and re-enables the view once both have
 * emitted. It dereferences view with !!, so it may run only while a view is attached, that is,
 * before detachView clears it.
 */
package jalvotor.presenters

import app.common.errors.ErrorHandlingTransformer
import app.jalvotor.contracts.SecondaryView
import app.jalvotor.contracts.SwitchView
import jalvotor.usecases.JalvotorUseCaseFactory
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables

class JalvotorCancelPresenter(
  view: SwitchView,
  private val jalvotorRepository: JalvotorUseCaseFactory
) : SecondaryView {
  private var view: SwitchView? = view
  private var disposable: Disposable? = null

  override fun keepDeposit() {
    view?.setEnabled(false)
  }

  override fun skipDeposit() {
    // Disposing the previous call first keeps at most one request running across repeated taps.
    disposable?.dispose()
    val jalvotorSettingsCall = jalvotorRepository.createSettingsUseCase()
        .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        .observeOn(view!!.mainThreadScheduler)

    // zip emits only after both the settings call and the dialog stream have emitted, pairing them
    // in order; on an error it switches to the stream of the error dialog instead.
    disposable = Observables.zip(jalvotorSettingsCall, view!!.pleaseWaitDialog)
        .onErrorResumeNext { throwable: Throwable ->
          view!!.getErrorDialog(throwable)
        }
        .subscribe {
          this.view?.setEnabled(true)
        }
  }

  override fun detachView() {
    disposable?.let {
      it.dispose()
      disposable = null
    }
    view = null
  }
}
