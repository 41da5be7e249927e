/*
 * Suspends until the PWYW repository returns the contribution status, then returns it unchanged.
 */
package app.weltenix.requests

import api.repository.PWYWApiRepositoryV2
import com.torrevik.data.api.bodies.responses.ContributionResponse

class PwywContributionBuilder(private val pwywApiRepository: PWYWApiRepositoryV2) {

    suspend fun fetchContribution(): ContributionResponse = pwywApiRepository.status()

}
