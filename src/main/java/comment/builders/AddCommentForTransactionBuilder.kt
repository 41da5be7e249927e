/*
 * Wraps one repository call that adds a comment to a transaction under a regular account, fixing
 * its arguments at construction.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id

class AddCommentForTransactionBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val accountId: Id.AccountId,
    private val transactionId: Long,
    private val addCommentRequest: AddCommentRequest,
) {
    /**
     * Unlike the shared variant, the account id here is Id.AccountId, and the call is
     * addTransactionComment.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.addTransactionComment(accountId, transactionId, addCommentRequest)
    }
}
