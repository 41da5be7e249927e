/*
 * Drives the comment screen for a savings or investment goal on top of CommentsPresenter. On
 * construction it loads the goal in a coroutine, maps it to HeaderData and pushes name, target,
 * balance, progress and image to the view. Posting and paging both call the comment use cases with
 * the same goalId, and a successful post replaces the shown comments with the response's list.
 */
package comments.presenters

import app.accountview.AccountView
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.common.rxutils.exhaustive
import app.common.rxutils.percentComplete
import app.investments.InvestmentsFactory
import app.user.usecases.UserUseCaseFactory
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.GoalType
import comments2.CommentUseCaseFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import savingsgoals.factory.SavingsGoalUseCaseFactory

class GoalCommentsPresenter(view: AccountView,
                            private val goalId: GoalId,
                            commentsRepository: CommentUseCaseFactory,
                            private val savingsGoalRepository: SavingsGoalUseCaseFactory,
                            private val investRepository: InvestmentsFactory,
                            userRepository: UserUseCaseFactory) : CommentsPresenter(view, commentsRepository, userRepository) {

    /**
     * Kept as a property because a plain constructor parameter is not visible inside postComment
     * and fetchComments.
     */
    private val commentsRepository = commentsRepository
    private var postJob: Job? = null
    private var headerJob: Job? = null

    init {
        headerJob?.cancel()
        // The success lambda receives the HeaderData built by getHeaderData and forwards its
        // fields to the view.
        headerJob = getScope().launch {
            asyncHelper(::getHeaderData, { title ->
                getView()?.updateAccountBalances(title.name, title.target, title.amount, title.progressPercent, title.imageUrl)
            }, view = getView())
        }
    }

    data class HeaderData(val name: String, val target: Cents?, val amount: Cents, val progressPercent: Int, val imageUrl: String)

    private suspend fun getHeaderData(): HeaderData {
        /**
         * The when is the returned expression, so each GoalType needs a branch, and the goalId
         * casts rely on the type field matching the subclass.
         */
        return when (goalId.type) {
            GoalType.SAVINGS_GOAL -> {
                // If the disk lookup yields null, the !! throws and the view gets no header
                // update.
                val goal = savingsGoalRepository.observeSavingsGoalState(goalId as GoalId.SavingsGoalId).getByIdFromDisk()!!
                // A null percentComplete is shown as 0, so a goal with no progress value gets
                // progressPercent 0.
                HeaderData(goal.name, goal.targetAmount, goal.availableBalance, goal.percentComplete() ?: 0,
                        goal.displayImageUrl)
            }

            GoalType.INVESTMENT_GOAL -> {
                val goal = investRepository.updateInvestmentGoal(goalId as GoalId.InvestmentGoalId).disk()!!
                HeaderData(goal.name, goal.targetAmount, goal.currentBalance, goal.percentComplete() ?: 0,
                        goal.displayImageUrl)
            }

            GoalType.UNKNOWN -> throw UnsupportedOperationException("Unsupported GoalType : UNKNOWN")
        }.exhaustive
    }

    override fun postComment(text: String) {
        // Only the latest post job is held, and starting a new post cancels the previous one.
        postJob?.cancel()
        postJob = getScope().launch {
            getView()?.setProgressVisible(true)
            asyncHelper({ commentsRepository.postGoalComment(goalId, text).execute() },
                    { response ->
                        getView()?.updateComments(response.comments)
                        // The input is cleared only in the success callback, so the typed text
                        // stays in place when the post fails.
                        getView()?.clearCommentInput()
                    },
                    view = getView(),
                    errorMessage = DialogMessage.ErrorMessage(),
                    onFinally = { getView()?.setProgressVisible(false) })
        }
    }

    override suspend fun fetchComments(before: LocalDateTime?): CommentsResponse {
        return commentsRepository.getGoalCommentsPage(goalId, before).execute()
    }
}
