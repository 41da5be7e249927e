package app.data.repository2

import app.banks.entity.BudgetEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable as f_2
import io.reactivex.Single as w_2

class BudgetRepository(qStorage: RxDataRepository) : BaseRepository(qStorage){

    fun deleteBudget(): w_2<Boolean> = storage.isSynced().subscribeOn(subscribeOn2)

    /**
     * Optional, because no budget may be stored yet.
     */
    val budget: f_2<Optional<BudgetEntity>>
        get() = storage.observeBudget().subscribeOn(subscribeOn2)

    /**
     * Uses the same shared subscribeOn2 scheduler as the budget query.
     */
    fun saveBudget(budget: BudgetEntity): w_2<BudgetEntity> = storage.saveBudget(budget).subscribeOn(subscribeOn2)
}
