/*
 * Supplies assigned A/B tests from two sources for ApiDiskSource: a disk stream that maps stored
 * entities to AbTest objects, and an API stream that saves each fetched list to disk and re-maps
 * what the save emits. Both paths go through AbTestMapper, so an API result is converted to
 * entities and back before it is wrapped in an Optional.
 */
package app.abtest

import app.banks.entity.AbTestEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.AssignedTestsRepository
import app.mapper.AbTestMapper
import app.repository.AbTestRepository
import com.torrevik.data.models.AbTest
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource

class AbTestFetcher(
    private val abTestApiRepository: AbTestRepository,
    private val abTestDiskRepository: AssignedTestsRepository,
    private val abTestMapper: AbTestMapper
) : ApiDiskSource<List<AbTest>, List<AbTest>>() {

    override fun diskFlowable(): Flowable<List<AbTest>> = abTestDiskRepository.assignedTests.map(::toBusinessObjects)

    override fun apiObservable(): Observable<Optional<List<AbTest>>> =
        abTestApiRepository.getAssignedTests()
            .switchMap(::fetchFromApi)
            .map(::toSuccessResult)

    private fun toSuccessResult(assignedTest: List<AbTestEntity>): Optional<List<AbTest>> {
        return Optional.of(abTestMapper.toBoList(assignedTest))
    }

    // Stores the API result on disk and continues with the stored entities
    private fun fetchFromApi(assignedTest: List<AbTest>): ObservableSource<List<AbTestEntity>> {
        return abTestDiskRepository.saveAssignedTests(abTestMapper.toEntityList(assignedTest)).toObservable()
    }

    private fun toBusinessObjects(assignedTest: List<AbTestEntity>): List<AbTest> {
        return abTestMapper.toBoList(assignedTest)
    }
}
