/*
 * Wraps one repository call that fetches the comment read status of a single goal, returning the
 * response unchanged.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.models.GoalId

class GetGoalCommentReadStatusBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val goalId: GoalId,
) {
    suspend fun execute(): CommentReadStatusResponse {
        return commentsApiRepository.getGoalCommentReadStatus(goalId)
    }
}
