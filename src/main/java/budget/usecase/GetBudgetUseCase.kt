/*
 * Loads a budget for a numbered period from the server and, for period 0, keeps local disk in
 * step. A present budget is saved and re-read from the saved entity, and an absent one clears the
 * disk copy. For period 0, diskFlowable also streams the stored budget through BudgetMapper; other
 * periods have no disk source.
 */
package budget.usecase

import app.banks.entity.BudgetEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.BudgetRepository as DiskBudgetRepository
import app.mapper.BudgetMapper
import app.repository.BudgetRepository
import com.torrevik.data.models.Budget
import io.reactivex.Flowable
import io.reactivex.Observable

class GetBudgetUseCase(
        budgetApiRepository: BudgetRepository,
        budgetDiskRepository: DiskBudgetRepository,
        budgetMapper: BudgetMapper,
        period: Int
) : ApiDiskSource<Optional<Budget>, Budget>() {
    private val budgetApiRepository: BudgetRepository = budgetApiRepository
    private val budgetDiskRepository: DiskBudgetRepository = budgetDiskRepository
    private val budgetMapper: BudgetMapper = budgetMapper
    private val period: Int = period

    private fun toOptionalBudget(it: BudgetEntity) = Optional
            .of(budgetMapper.toBo(it))

    /**
     * The deletion's boolean is ignored, so an empty Optional is emitted either way.
     */
    private fun emptyOptional(it: Boolean) = Optional
            .empty<Budget>()

    // Only the current period (0) is mirrored to disk; other periods pass straight through.
    override fun apiObservable(): Observable<Optional<Budget>> =
            budgetApiRepository.getBudgetByPeriod(period).switchMap {
                // switchMap drops an unfinished disk step if the server emits again.
                if (period == 0) {
                    if (it.isPresent) {
                        // The emitted budget comes from the entity that the disk repository
                        // returns, not directly from the server object.
                        budgetDiskRepository.saveBudget(budgetMapper.toEntity(it.getValue()))
                                .map { budget -> toOptionalBudget(budget) }
                                .toObservable()
                    } else {
                        budgetDiskRepository.deleteBudget()
                                .map { success -> emptyOptional(success) }
                                .toObservable()
                    }
                } else {
                    Observable.just(it)
                }
            }

    override fun diskFlowable(): Flowable<Optional<Budget>> {
        if (period == 0) {
            return budgetDiskRepository
                    .budget
                    .map {
                        // A missing stored entity becomes an empty Optional, so observers can tell
                        // when the disk holds no budget.
                        it.orNull?.let { entity ->
                            Optional.of(budgetMapper.toBo(entity))
                        } ?: Optional.empty<Budget>()
                    }
        } else {
            return Flowable.empty()
        }
    }
}
