package app.data.repository2

import app.banks.entity.BudgetEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.f_2
import io.reactivex.w_2

class BudgetRepository(qStorage: RxDataRepository) : BaseRepository(qStorage){

    fun deleteBudget(): w_2<Boolean> = storage.isSynced().q(subscribeOn2)

    /**
     * Optional, because no budget may be stored yet.
     */
    val budget: f_2<Optional<BudgetEntity>>
        get() = storage.observeBudget().R(subscribeOn2)

    /**
     * Uses the same shared subscribeOn2 scheduler as the budget query.
     */
    fun saveBudget(budget: BudgetEntity): w_2<BudgetEntity> = storage.saveBudget(budget).q(subscribeOn2)
}
