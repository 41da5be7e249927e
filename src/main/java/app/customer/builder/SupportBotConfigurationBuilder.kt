/*
 * Fetches the support bot's key-value configuration from the customer API and returns an empty map
 * when the response has none.
 */
package app.customer.builder

import api.repository.CustomerApiRepositoryV2

class SupportBotConfigurationBuilder(
    private val customerApiRepositoryV2: CustomerApiRepositoryV2
) {

    suspend fun fetchConfiguration(): Map<String, String> {
        return customerApiRepositoryV2.getSupportBotConfiguration().configuration ?: emptyMap()
    }
}
