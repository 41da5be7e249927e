/*
 * Cancels one scheduled investment event by passing its stored numeric id to the API repository
 * from a suspend call.
 */
package investment3

import api.repository.InvestmentApiRepositoryV2

class CancelScheduledInvestmentEventBuilder(
    private val investmentApiRepository: InvestmentApiRepositoryV2,
    private val eventId: Long
) {

    suspend fun api() {
        investmentApiRepository.cancelScheduledInvestmentEvent(eventId)
    }
}
