/*
 * Wires the remote abtest repository, the assigned-tests disk repository and the mapper into an
 * AbTestFetcher, handing out a new one on every request.
 */
package abtest

import app.abtest.AbTestFetcher
import app.data.repository2.AssignedTestsRepository
import app.mapper.AbTestMapper
import app.repository.AbTestRepository

/**
 * The factory that provides abtest-related Use Cases.
 */
class AbTestUseCaseFactory(private val abTestApiRepository: AbTestRepository,
                           private val abTestDiskRepository: AssignedTestsRepository,
                           private val abTestMapper: AbTestMapper) {

    /**
     * Each call returns a separate fetcher, but all of them share the same three dependency
     * instances.
     */
    fun createAbTestUseCase() =
            AbTestFetcher(abTestApiRepository, abTestDiskRepository, abTestMapper)

}
