/*
 * Builds Pwyw setup and contribution builders over one shared API repository, whose class is
 * imported under the alias PwywApiRepositoryV2.
 */
package app.weltenix

import api.repository.PWYWApiRepositoryV2 as PwywApiRepositoryV2
import app.weltenix.requests.PwywContributionBuilder
import app.weltenix.requests.PwywSetupBuilder

/**
 * Coordinator for all the pwyw related use cases
 */
class PwywUseCases(
    private val pwywApiRepository: PwywApiRepositoryV2
) {
    fun pwywSetup() = PwywSetupBuilder(
        pwywApiRepository
    )

    fun pwywStatus() = PwywContributionBuilder(
        pwywApiRepository
    )

}
