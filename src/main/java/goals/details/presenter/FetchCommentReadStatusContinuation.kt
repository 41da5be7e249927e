/*
 * Reads the goal's comment read status by executing the repository call for the presenter's
 * investmentGoalId and returning its readStatus.
 */
package goals.details.presenter

import com.torrevik.data.models.comments.CommentReadStatus

class FetchCommentReadStatusContinuation(private val presenter: InvestGoalDetailsPresenterV2) {
    suspend fun invoke(): CommentReadStatus {
        val response = presenter.commentsRepository.getGoalCommentReadStatus(presenter.investmentGoalId).execute()
        return response.readStatus
    }
}
