/*
 * Wraps one repository call that deletes a comment by its numeric id and returns nothing.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2

class DeleteCommentBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val commentId: Long,
) {
    suspend fun execute() {
        commentsApiRepository.deleteComment(commentId)
    }
}
