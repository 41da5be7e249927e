package goals.details.presenter

import io.reactivex.Observable

internal class DeleteGoalResultHandler(
    private val presenter: GoalDetailsBasePresenterV2
) : (Observable<Boolean>) -> Unit {

    override fun invoke(result: Observable<Boolean>) = onDeleteResult(result)

    /**
     * The result value is ignored, and the activity finishes whenever a view is attached.
     */
    fun onDeleteResult(result: Observable<Boolean>) {
        presenter.view?.finishActivity()
    }
}
