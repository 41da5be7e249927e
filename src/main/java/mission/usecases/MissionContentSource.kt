/*
 * Keeps mission contents in step across two repositories: the API side downloads them, turns them
 * into entities, saves them to disk and maps what the save emits back to business objects, while
 * the disk side maps stored entities the same way.
 */
package mission.usecases

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.mapper.MissionContentMapper
import app.repository.MissionRepository
import com.torrevik.data.models.missions.MissionContent
import io.reactivex.Flowable
import io.reactivex.Observable

class MissionContentSource(private val missionApiRepository: MissionRepository,
                                private val missionDiskRepository: app.data.repository2.MissionRepository,
                                private val missionContentMapper: MissionContentMapper) :
        ApiDiskSource<List<MissionContent>, List<MissionContent>>() {
    override fun apiObservable(): Observable<Optional<List<MissionContent>>> {
        return missionApiRepository.getMissionContents()
                .map { missionContentMapper.toEntityList(it) }
                .switchMap { missionDiskRepository.saveMissionContents(it).toObservable() }
                .map { Optional.of(missionContentMapper.toBoList(it)) }
    }

    override fun diskFlowable(): Flowable<List<MissionContent>> {
        return missionDiskRepository.getMissionContents().map { missionContentMapper.toBoList(it) }
    }
}
