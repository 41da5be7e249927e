/*
 * Fetches comments for one transaction of a shared account, passing the optional before time to
 * the repository as a formatted string.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id
import org.joda.time.format.DateTimeFormatter
import org.joda.time.LocalDateTime

class GetSharedTransactionCommentsBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val dateTimeFormatter: DateTimeFormatter,
    private val accountId: Id.SharedAccountId,
    private val transactionId: Long,
    private val before: LocalDateTime?,
) {
    /**
     * Argument order is account id, transaction id, then the formatted time; a null before stays
     * null instead of reaching the formatter.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.getSharedTransactionsComments(
            accountId,
            transactionId,
            before?.let(dateTimeFormatter::print),
        )
    }
}
