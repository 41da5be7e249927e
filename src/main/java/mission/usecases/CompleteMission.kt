/*
 * Sends a mission completion with its final rating through the repository and exposes the returned
 * MissionState as the API side of an ApiDiskSource; nothing is read from disk.
 */
package mission.usecases

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MissionRepository
import com.torrevik.data.models.missions.MissionState
import io.reactivex.Flowable
import io.reactivex.Observable

class CompleteMission(private val missionApiRepository: MissionRepository,
                           private val id: Long,
                           private val finalRating: Int) :
        ApiDiskSource<Any, MissionState>() {

    override fun apiObservable(): Observable<Optional<MissionState>> {
        return missionApiRepository.completeMission(id, finalRating).map { Optional.of(it) }
    }

    /**
     * Completes without items, so no state comes from disk.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }
}
