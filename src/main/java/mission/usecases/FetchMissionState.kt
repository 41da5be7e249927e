/*
 * Exposes the MissionState returned by the repository's abandonMission call for one id as an
 * ApiDiskSource with an API side only.
 */
package mission.usecases

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MissionRepository
import com.torrevik.data.models.missions.MissionState
import io.reactivex.Flowable
import io.reactivex.Observable

class FetchMissionState(private val missionApiRepository: MissionRepository,
                             private val id: Long) :
        ApiDiskSource<Any, MissionState>() {

    override fun apiObservable(): Observable<Optional<MissionState>> {
        return missionApiRepository.abandonMission(id).map { Optional.of(it) }
    }

    /**
     * The empty disk side completes without items, so only the API result reaches subscribers.
     */
    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }
}
