/*
 * Fetches a shared account's comments, converting the optional before time to a string with the
 * injected formatter before calling the repository.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id
import org.joda.time.format.DateTimeFormatter
import org.joda.time.LocalDateTime

class GetSharedAccountCommentsBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val dateTimeFormatter: DateTimeFormatter,
    private val accountId: Id.SharedAccountId,
    private val before: LocalDateTime?,
) {
    /**
     * The formatter runs on each execute call, not at construction, and a null before is passed as
     * null.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.getSharedAccountComments(accountId, before?.let(dateTimeFormatter::print))
    }
}
