/*
 * Requests the user identifier from the Zendesk API repository and returns that response directly,
 * with no caching or mapping.
 */
package support

import com.torrevik.data.api.bodies.responses.ZendeskResponse
import api.repository.ZendeskApiRepositoryV2

class ZendeskSupportFetcher(private val zendeskApiRepository: ZendeskApiRepositoryV2) {
    suspend fun fetchZendeskResponse(): ZendeskResponse {
        return zendeskApiRepository.userIdentifier()
    }
}
