/*
 * Fetches an account's comments through the repository, turning an optional LocalDateTime into the
 * string form the repository method takes.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id
import org.joda.time.format.DateTimeFormatter
import org.joda.time.LocalDateTime

class GetAccountCommentsBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val dateTimeFormatter: DateTimeFormatter,
    private val accountId: Id.AccountId,
    private val before: LocalDateTime?,
) {
    /**
     * A null before is passed on as null; otherwise dateTimeFormatter.print decides the string's
     * format.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.getAccountComments(accountId, before?.let(dateTimeFormatter::print))
    }
}
