/*
 * Gives out a new ZendeskSupportFetcher per call, all sharing one injected repository.
 */
package app.zendesk

import api.repository.ZendeskApiRepositoryV2
import support.ZendeskSupportFetcher

class ZendeskFactory (private val zendeskApiRepository: ZendeskApiRepositoryV2) {
    fun getZendeskSupport() = ZendeskSupportFetcher(zendeskApiRepository)
}
