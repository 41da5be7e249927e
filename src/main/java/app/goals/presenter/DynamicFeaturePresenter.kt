/*
 * Opens the PAYDAY_JALVOTOR feature for the given entry point, installing its dynamic module first
 * if it is missing. loadFeature either opens the feature at once or subscribes to install
 * progress, pairs it with the view's please-wait dialog and then opens the feature. Load errors
 * are swapped for the view's error-dialog stream, and the one disposable is released in
 * detachView.
 */
package app.goals.presenter

import app.goals.contracts.DynamicFeatureContract
import app.goals.contracts.DynamicFeatureView
import app.goals4.EntryPoint
import com.afollestad.materialdialogs.MaterialDialog
import dynamicmodule.DynamicModule
import dynamicmodule.DynamicModuleManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class DynamicFeaturePresenter(
    view: DynamicFeatureView,
    private val dynamicFeatureLoader: DynamicModuleManager,
    private val contextOrigin: EntryPoint
) : DynamicFeatureContract {

  private var view: DynamicFeatureView? = view

  private var disposable: Disposable? = null

  override fun loadFeature() {
    if (dynamicFeatureLoader.isInstalled(DynamicModule.PAYDAY_JALVOTOR)) {
      view?.openFeature(contextOrigin)
      return
    }

    disposable?.dispose()
    // The view!! calls throw if loadFeature runs after detachView while the module is not
    // installed. Disposing the previous load first keeps at most one install subscription alive.
    disposable = dynamicFeatureLoader.getInstallProgress(
        DynamicModule.PAYDAY_JALVOTOR)
        .subscribeOn(view!!.ioScheduler)
        .observeOn(view!!.mainThreadScheduler)
        .onErrorResumeNext { e: Throwable -> onLoadError(e) }
        .zipWith(view!!.pleaseWaitDialog, ResultZipper())
        .subscribe(::onFeatureLoaded)
  }

  private fun onFeatureLoaded(integer: Int) {
    view?.openFeature(contextOrigin)
  }

  private fun onLoadError(throwable: Throwable): Observable<Int> = view!!.getErrorDialog(throwable)

  override fun onRetry() {
    view?.showRetry()
  }

  override fun detachView() {
    disposable?.dispose()
    disposable = null
    this.view = null
  }

  /**
   * Keeps the progress value and drops the dialog, so the dialog stream only controls when each
   * value gets through.
   */
  private class ResultZipper : BiFunction<Int, MaterialDialog, Int> {

    override fun apply(integer: Int, dialog: MaterialDialog): Int = integer
  }

}
