/*
 * Wraps one repository call that fetches the comment read status for a single account, returning
 * the response unchanged.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.models.Id

class GetCommentReadStatusBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val accountId: Id.AccountId,
) {
    suspend fun execute(): CommentReadStatusResponse {
        return commentsApiRepository.getAccountCommentReadStatus(accountId)
    }
}
