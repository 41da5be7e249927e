package goals.details.presenter

import io.reactivex.Observable as n_2

internal class DeleteGoalResultHandler(private val presenter: InvestGoalDetailsPresenterV2) {
    /**
     * The result value is ignored, and the activity finishes either way.
     */
    fun onDeleteResult(it: n_2<Boolean>) {
        presenter.view?.finishActivity()
    }
}
