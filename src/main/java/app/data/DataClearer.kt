/*
 * Wipes locally held user data: preferences, a data repository cache, the HTTP cache manager and
 * the analytics user id, always in that order. Two routes differ only in the repository they
 * clear; the background route runs the synchronous one on the io scheduler.
 */
package app.data

import analytics.AnalyticsSink
import app.common.Optional
import app.prefs.QPrefs
import app.httpcache.CacheManager
import app.repository2.CoroutineDataRepository
import app.repository2.RxDataRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DataClearer(
        private val storage: RxDataRepository,
        private val storageV2: CoroutineDataRepository,
        private val cache: CacheManager,
        private val prefs: QPrefs,
        private val logging: AnalyticsSink) {


    /**
     * Same steps as clearSynchronously, but clears the coroutine repository in place of the Rx
     * one.
     */
    suspend fun clearAllData() {
        prefs.clear2()
        storageV2.clearCache()
        cache.clearAll()
        logging.clearUserId()
    }

    fun clearInBackground() {
        // The Observable emits one empty Optional and completes; the subscription ignores the
        // value and only the side effects matter.
        Observable.create<Any> { subscriber -> clearAndNotify(subscriber) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    private fun clearAndNotify(subscriber: ObservableEmitter<Any>) {
        clearSynchronously()
        subscriber.onNext(Optional.factory.empty<Any>())
        subscriber.onComplete()
    }

    fun clearSynchronously() {
        prefs.clear2()
        storage.clearCache()
        cache.clearAll()
        logging.clearUserId()
    }
}
