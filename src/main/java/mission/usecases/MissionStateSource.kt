/*
 * Syncs mission states the same way: missions from the API become entities and are saved through
 * the disk repository, and the saved result is mapped to business objects, while the disk side
 * reads stored missions through the same mapper.
 */
package mission.usecases

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.mapper.MissionStateMapper
import app.repository.MissionRepository
import com.torrevik.data.models.missions.MissionState
import io.reactivex.Flowable
import io.reactivex.Observable

class MissionStateSource(private val missionApiRepository: MissionRepository,
                              private val missionDiskRepository: app.data.repository2.MissionRepository,
                              private val missionStateMapper: MissionStateMapper) :
        ApiDiskSource<List<MissionState>, List<MissionState>>() {
    override fun apiObservable(): Observable<Optional<List<MissionState>>> {
        return missionApiRepository.getMissions()
                .map { missionStateMapper.toEntityList(it) }
                .switchMap { missionDiskRepository.saveMissions(it).toObservable() }
                .map { Optional.of(missionStateMapper.toBoList(it)) }
    }

    override fun diskFlowable(): Flowable<List<MissionState>> {
        return missionDiskRepository.getMissions().map { missionStateMapper.toBoList(it) }
    }
}
