/*
 * Starts a mission by key with an initial rating and optional user input, and returns the
 * resulting MissionState through the API side of an ApiDiskSource whose disk side stays empty.
 */
package mission.usecases

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MissionRepository
import com.torrevik.data.models.missions.MissionState
import io.reactivex.Flowable
import io.reactivex.Observable

class StartMission(private val missionApiRepository: MissionRepository,
                        private val key: String,
                        private val initialRating: Int,
                        private val userInput: String?) :
        ApiDiskSource<Any, MissionState>() {

    override fun apiObservable(): Observable<Optional<MissionState>> {
        return missionApiRepository.startMission(key, initialRating, userInput).map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }
}
