/*
 * Fetches comments for one transaction of a regular account, with the optional before time
 * formatted by the injected DateTimeFormatter.
 */
package comment.builders

import api.repository.CommentsApiRepositoryV2
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.models.Id
import org.joda.time.format.DateTimeFormatter
import org.joda.time.LocalDateTime

class GetTransactionCommentsBuilder(
    private val commentsApiRepository: CommentsApiRepositoryV2,
    private val dateTimeFormatter: DateTimeFormatter,
    private val accountId: Id.AccountId,
    private val transactionId: Long,
    private val before: LocalDateTime?,
) {
    /**
     * The repository method takes the formatted string, not the LocalDateTime, so changing the
     * formatter changes what is passed for the same before value.
     */
    suspend fun execute(): CommentsResponse {
        return commentsApiRepository.getTransactionsComments(accountId, transactionId, before?.let(dateTimeFormatter::print))
    }
}
