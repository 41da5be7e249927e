/*
 * Runs an ATM search each time the map camera moves and pushes the results to the attached view.
 * Each move disposes the previous search, so only the latest one reaches showAtmResults, which
 * shows a non-empty list or clears the map. Errors are replaced by the view's error dialog stream.
 * Calling onMapMoved after detachView throws, because the view is read with !!.
 */
package app.atm3

import app.atm.AtmSearchFactory
import app.atm2.AtmLocationsView
import app.atm2.AtmMapCameraListener
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import com.torrevik.data.models.atm.AtmLocation
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class WelveTroPresenter(
  view: AtmLocationsView,
  private val welveTroRepository: AtmSearchFactory
) : AtmMapCameraListener {

  private var view: AtmLocationsView? = view
  private var subscription: Disposable? = null

  override fun onMapMoved(lat: Double, lon: Double, radius: Int) {
    subscription?.dispose()

    subscription = welveTroRepository.createAtmSearch(lat.toString(), lon.toString(), radius)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .filterPresent()
            .onErrorResumeNext(Function { throwable: Throwable -> errorDialogOnFailure(throwable) })
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { showAtmResults(it) }
  }

  private fun errorDialogOnFailure(throwable: Throwable): ObservableSource<List<AtmLocation>>? {
    return view?.getErrorDialog(throwable)
  }

  private fun showAtmResults(it: List<AtmLocation>) {
    if (!it.isEmpty()) {
      view?.showAtmLocations(it)
    } else {
      view?.clearLocations()
    }
  }

  /**
   * Disposing before dropping the view stops a running search from calling back into it.
   */
  override fun detachView() {
    subscription?.dispose()
        .also {
          subscription = null
        }
    view = null
  }
}
