package goals.details.presenter

import io.reactivex.Observable as n_2

internal class DeleteGoalResultHandler(
    private val presenter: GoalDetailsBasePresenterV2
) : (n_2<Boolean>) -> Unit {

    override fun invoke(result: n_2<Boolean>) = onDeleteResult(result)

    /**
     * The result value is ignored, and the activity finishes whenever a view is attached.
     */
    fun onDeleteResult(result: n_2<Boolean>) {
        presenter.view?.finishActivity()
    }
}
