/*
 * Wraps one repository call that adds a comment to a shared account; the id is typed
 * Id.SharedAccountId, so a plain Id.AccountId does not compile here.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id

class AddCommentForSharedAccountBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val accountId: Id.SharedAccountId,
    private val addCommentRequest: AddCommentRequest,
) {
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.addSharedAccountComment(accountId, addCommentRequest)
    }
}
