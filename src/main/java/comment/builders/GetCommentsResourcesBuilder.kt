/*
 * Wraps one parameterless repository call that returns the comments resources response as it comes
 * back.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentsResourcesResponse

class GetCommentsResourcesBuilder(private val commentsApiRepository: CommentsApiRepositoryV2) {
    suspend fun execute(): CommentsResourcesResponse {
        return commentsApiRepository.getAllCommentsResources()
    }
}
