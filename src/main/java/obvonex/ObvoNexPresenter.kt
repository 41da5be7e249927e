/*
 * Fetches a suggested amount as soon as it is constructed and pushes it to the view after a delay;
 * detachView clears the view and cancels the pending work.
 */
package obvonex

import app.budget.factory.BudgetUseCaseFactory
import com.torrevik.data.models.Cents
import app.common.errors.ErrorHandlingTransformer
import io.reactivex.disposables.CompositeDisposable
import app.common.rxutils.filterPresent
import java.util.concurrent.TimeUnit

class ObvoNexPresenter(
    view: ObvoNexView?,
    private val budgetRepository: BudgetUseCaseFactory
) : ObvoNexContract {

    private var view: ObvoNexView? = view

    private val disposables = CompositeDisposable()

    init {
        loadSuggestedAmount()
    }

    private fun loadSuggestedAmount() {
        val useCase = budgetRepository.createSuggestedAmountUseCase()

        // view must be non-null at construction, or this throws. If no value passes filterPresent,
        // 100 dollars is used instead, and the result waits three seconds before it reaches the
        // view's scheduler.
        val disposable = useCase.observeApi(
            ErrorHandlingTransformer.create(view!!.qRxErrorInterface)
        )
            .filterPresent()
            .defaultIfEmpty(Cents.fromDollars(100))
            .delay(3, TimeUnit.SECONDS)
            .observeOn(view?.mainThreadScheduler)
            .subscribe { deliverSuggestedAmount(it) }

        disposables.add(disposable)
    }

    private fun deliverSuggestedAmount(amount: Cents) {
        view?.showSuggestedAmount(amount)
    }

    override fun detachView() {
        view = null
        disposables.dispose()
    }
}
