/*
 * Runs the repository's comment read-status request for this presenter's savingsGoalId and returns
 * only its readStatus.
 */
package goals.details.presenter

import com.torrevik.data.models.comments.CommentReadStatus

suspend fun SavingsGoalDetailsPresenterV2.loadCommentReadStatus(): CommentReadStatus {
    return commentsRepository.getGoalCommentReadStatus(savingsGoalId)
        .execute().readStatus
}
