/*
 * Wraps a single repository call that adds a comment to a goal, with the goal id and request body
 * fixed at construction.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.GoalId

class AddCommentForGoalBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val goalIdentifier: GoalId,
    private val addCommentRequest: AddCommentRequest,
) {
    /**
     * Suspends until the repository returns the comments response, which is handed back unchanged.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.addGoalComment(goalIdentifier, addCommentRequest)
    }
}
