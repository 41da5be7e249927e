/*
 * Wraps a single repository call that adds a comment to an account, holding every argument it
 * needs from construction onward.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id

class AddCommentForAccountBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val accountId: Id.AccountId,
    private val addCommentRequest: AddCommentRequest,
) {
    /**
     * Keeps no result, so each call repeats the repository call with the same arguments.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.addAccountComment(accountId, addCommentRequest)
    }
}
