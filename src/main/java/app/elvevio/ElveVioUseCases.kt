/*
 * Builds period and weekly insight fetchers over one shared API repository, a new instance per
 * call.
 */
package app.elvevio

import app.insights.weekly.PeriodInsightFetcher
import app.insights.weekly.WeeklyInsightFetcher
import app.repository.ElveVioRepository

/**
 * Coordinator for all the weekly insights related use cases
 */
class ElveVioUseCases(
    private val elveVioApiRepository: ElveVioRepository
) {
    fun elveVioForPeriod(periodId: String) = PeriodInsightFetcher(
        elveVioApiRepository,
        periodId
    )

    /**
     * Takes an Int period, whereas elveVioForPeriod takes a String periodId.
     */
    fun elveVioForWeek(period: Int) = WeeklyInsightFetcher(
        elveVioApiRepository,
        period
    )

}
