/*
 * Runs paged image searches through the repository and pushes the https-only results to an
 * attached view on its main-thread scheduler. Each search call disposes the one before it, so only
 * the latest query reaches the view. detachView disposes the pending search and drops the view.
 */
package app.bingsearch

import app.bing.BingImageSearchRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ImageSearchPresenter(
    view: ImageSearchView,
    private val bingApi: BingImageSearchRepository)
  : ImageSearchContract {

  companion object {
    const val DEFAULT_BATCH_SIZE = 8
  }

  private var view: ImageSearchView? = view
  private var searchDisposable: Disposable? = null
  private var nextOffset: Int = 0

  override fun search(query: String, page: Int) {
    if (page == 0) nextOffset = 0
    // Page 0 gives offset 0; if that response reported nextOffsetAddCount 4, page 1 asks from 30 +
    // 4 = 34.
    val offset = (page * 30) + nextOffset
    searchDisposable?.dispose()
    searchDisposable = bingApi.searchImages(query, offset, 30)
        .doOnNext {
          // Adds up across the pages of one search and restarts at page zero.
          nextOffset += it.nextOffsetAddCount
        }
        .flatMap {
          Observable.fromIterable(it.values)
              .filter {
                // Keep only images served over https
                it.contentUrl.startsWith("https")
              }
              .toList()
              .toObservable()
        }
        .observeOn(view!!.mainThreadScheduler)
        .onErrorResumeNext { e: Throwable -> view!!.getErrorDialog(e) }
        .subscribe { view?.showImages(it) }

  }

  override fun detachView() {
    searchDisposable?.dispose()
    searchDisposable = null
    view = null
  }

}
