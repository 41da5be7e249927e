package app.data.repository2

import app.repository2.RxDataRepository
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

abstract class BaseRepository(val storage:RxDataRepository) {

    /**
     * Null until subscribeOn2 first reads it; the !! below relies on that read having assigned it.
     */
    private var subscribeOn: Scheduler? = null

    // Created on first use and then shared by all queries of this repository.
    protected val subscribeOn2: Scheduler
        get() {
            if (subscribeOn == null) {
                subscribeOn = Schedulers.io()
            }
            return subscribeOn!!
        }
}
