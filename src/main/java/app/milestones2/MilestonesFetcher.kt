/*
 * Loads milestones from the repository, optionally from a start date, and emits them through
 * ApiDiskSource. The disk source is empty, so every value comes from the API.
 */
package app.milestones2

import com.torrevik.data.api.bodies.responses.MilestonesResponse
import com.torrevik.data.models.Milestone
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MilestonesRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class MilestonesFetcher(
        private val milestonesApiRepository: MilestonesRepository,
        private val dateFrom: String?
) : ApiDiskSource<Any?, List<Milestone>>() {
    private fun toMilestones(response: MilestonesResponse): List<Milestone> =
        response.milestones

    private fun toOptional(milestones: List<Milestone>): Optional<List<Milestone>> =
            Optional.of(milestones)

    override fun diskFlowable(): Flowable<Any?> =
            Flowable.empty()

    /**
     * Two map steps run here: each MilestonesResponse is reduced to its milestones list, then that
     * list is wrapped in Optional. dateFrom reaches the repository unchanged, null included.
     */
    override fun apiObservable(): Observable<Optional<List<Milestone>>> =
            milestonesApiRepository.milestones(
                    from = dateFrom
            ).map { response ->
                toMilestones(response)
            }.map { milestones ->
                toOptional(milestones)
            }
}
