/*
 * Wraps one parameterless repository call and returns its transactions comment read status
 * response unchanged to the caller.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse

class GetTransactionsCommentReadStatusBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
) {
    suspend fun execute(): TransactionsCommentReadStatusResponse {
        return commentsApiRepository.getAllTransactionsCommentReadStatus()
    }
}
