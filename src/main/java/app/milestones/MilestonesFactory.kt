/*
 * Creates one MilestonesFetcher per call, pairing the shared repository with an optional start
 * date string.
 */
package app.milestones

import app.milestones2.MilestonesFetcher
import app.repository.MilestonesRepository

class MilestonesFactory(private val milestonesApiRepository: MilestonesRepository) {
    fun createMilestonesRequest(dateFrom: String?) = MilestonesFetcher(milestonesApiRepository, dateFrom)
}
