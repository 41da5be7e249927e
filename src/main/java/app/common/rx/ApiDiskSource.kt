package app.common.rx

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * This class connects an api source and a disk source. Results coming from the api source are
 * emitted as optional entities and always pass through an ErrorHandlingTransformer.
 * Both sources are subscribed on the io scheduler.
 *
 * @param <DISK> type of the items emitted by the disk source
 * @param <API> type of the entity returned by the api source
 */
abstract class ApiDiskSource<DISK, API> {
    // Called before subscribing to either source
    protected open fun prepare() {}

    /**
     * Loading the result from the api source, handled by [errorHandling].
     */
    fun observeApi(errorHandling: ErrorHandlingTransformer<API>): Observable<Optional<API>> {
        // Runs on every call, when the stream is built rather than when it is subscribed, so it
        // executes on the caller's thread and not on io.
        prepare()
        return apiObservable()
            .compose(errorHandling)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Errors from this stream reach the caller only after passing through the given
     * ErrorHandlingTransformer.
     */
    protected abstract fun apiObservable(): Observable<Optional<API>>

    /**
     * Loading data from the disk source.
     */
    fun observeDisk(): Flowable<DISK> {
        // Called again here, so preparation runs once per stream built, even when the same
        // instance serves both sources.
        prepare()
        return diskFlowable()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The io scheduler is applied here, so implementations need not choose a thread.
     */
    protected abstract fun diskFlowable(): Flowable<DISK>
}
