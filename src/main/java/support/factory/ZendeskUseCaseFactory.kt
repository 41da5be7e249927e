/*
 * Holds one ZendeskRepository and hands it to a new ZendeskResponseFetcher on each
 * createZendeskUseCase call.
 */
package support.factory

import app.repository.ZendeskRepository
import app.zendesk.fetch.ZendeskResponseFetcher

class ZendeskUseCaseFactory(private val zendeskApiRepository: ZendeskRepository) {

    fun createZendeskUseCase(): ZendeskResponseFetcher {
        return ZendeskResponseFetcher(zendeskApiRepository)
    }
}
