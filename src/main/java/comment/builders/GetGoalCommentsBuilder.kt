/*
 * Fetches a goal's comments through the repository, formatting the optional before time with the
 * injected formatter first.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.GoalId
import org.joda.time.format.DateTimeFormatter
import org.joda.time.LocalDateTime

class GetGoalCommentsBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val dateTimeFormatter: DateTimeFormatter,
    private val goalId: GoalId,
    private val before: LocalDateTime?,
) {
    /**
     * before?.let skips the formatter when before is null, so null reaches the repository
     * directly.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.getGoalComments(goalId, before?.let(dateTimeFormatter::print))
    }
}
