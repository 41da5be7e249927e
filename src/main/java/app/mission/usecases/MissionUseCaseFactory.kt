/*
 * Creates mission use case objects on demand from two repositories and two mappers held for the
 * factory's lifetime. Each call returns a new instance. The list and state sources get both
 * repositories and one mapper each. abandonMission, startMission and completeMission get only
 * missionApiRepository plus their arguments.
 */
package app.mission.usecases

import app.mapper.MissionContentMapper
import app.mapper.MissionStateMapper
import app.repository.MissionRepository
import mission.usecases.CompleteMission
import mission.usecases.FetchMissionState
import mission.usecases.MissionContentSource
import mission.usecases.MissionStateSource
import mission.usecases.StartMission

/**
 * missionDiskRepository has type app.data.repository2.MissionRepository. It is written fully
 * qualified because its simple name clashes with the imported MissionRepository.
 */
class MissionUseCaseFactory(
    private val missionApiRepository: MissionRepository,
    private val missionDiskRepository: app.data.repository2.MissionRepository,
    private val missionContentMapper: MissionContentMapper,
    private val missionStateMapper: MissionStateMapper
) {
    fun missionListUseCase(): MissionContentSource {
        return MissionContentSource(
            missionApiRepository,
            missionDiskRepository,
            missionContentMapper
        )
    }

    fun abandonMission(id: Long): FetchMissionState {
        return FetchMissionState(
            missionApiRepository,
            id
        )
    }

    fun missionStateUseCase(): MissionStateSource {
        return MissionStateSource(
            missionApiRepository,
            missionDiskRepository,
            missionStateMapper
        )
    }

    /**
     * userInput may be null and initialRating is not range-checked here. Both are forwarded as
     * given.
     */
    fun startMission(key: String, initialRating: Int, userInput: String?): StartMission {
        return StartMission(
            missionApiRepository,
            key,
            initialRating,
            userInput
        )
    }

    fun completeMission(id: Long, finalRating: Int): CompleteMission {
        return CompleteMission(
            missionApiRepository,
            id,
            finalRating
        )
    }

}
