/*
 * Streams the optional stored budget and saves a budget through storage, with every call
 * subscribing on the base class's IO scheduler.
 */
package app.data.repository2

import app.banks.entity.BudgetEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class BudgetRepository(qStorage: RxDataRepository) : BaseRepository(qStorage){

    fun deleteBudget(): Single<Boolean> = storage.isSynced().subscribeOn(subscribeOn2)

    val budget: Flowable<Optional<BudgetEntity>>
        get() = storage.observeBudget().subscribeOn(subscribeOn2)

    fun saveBudget(budget: BudgetEntity): Single<BudgetEntity> = storage.saveBudget(budget).subscribeOn(subscribeOn2)
}
