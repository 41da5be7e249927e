/*
 * Wraps one repository call that adds a comment to a transaction under a shared account, fixing
 * all three arguments at construction.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id

class AddCommentForSharedTransactionBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val accountId: Id.SharedAccountId,
    private val transactionId: Long,
    private val addCommentRequest: AddCommentRequest,
) {
    /**
     * Arguments go to addSharedTransactionComment in this order: shared account id, transaction
     * id, then the request body.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.addSharedTransactionComment(accountId, transactionId, addCommentRequest)
    }
}
