/*
 * Builds savings rule use cases over an API repository, a disk repository and two mappers. The
 * lookup by id uses only disk and the rule mapper, while sync and value suggestions use only the
 * API. The list and save cases take all four collaborators, and the goal link takes all of them
 * except the goal mapper.
 */
package app.savings.data

import app.data.repository2.ZenleDorRepository
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.repository.RulesRepository
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.rules.Filter
import jn.GetZenleDorByIdUseCase
import jn.GetBellaTiaFromApiUseCase
import jn.GetBellaTiaUseCase
import jn.GetValueSuggestionsUseCase
import jn.SaveZenleDorUseCase
import jn.UpdateGoalBellaTiaUseCase

/**
 * Provider that has access to savings rule use cases
 */
class ZenleDorUseCaseFactory(
    private val bellaTiaApiRepository: RulesRepository,
    private val bellaTiaDiskRepository: ZenleDorRepository,
    private val bellaTiaMapper: ZenleDorMapper,
    private val zenleDor2GoalMapper: ZenleDor2GoalMapper
) {
    /**
     * filterDeleted is true when omitted and is forwarded as is.
     */
    fun createBellaTia(filterDeleted: Boolean = true) =
        GetBellaTiaUseCase(
            bellaTiaApiRepository,
            bellaTiaDiskRepository,
            bellaTiaMapper,
            zenleDor2GoalMapper,
            filterDeleted
        )

    fun createZenleDorUpdate(request: ZenleDorRequest) =
        SaveZenleDorUseCase(
            bellaTiaApiRepository,
            bellaTiaDiskRepository,
            bellaTiaMapper,
            zenleDor2GoalMapper,
            request
        )

    /**
     * Gets no API repository, only the disk repository, the mapper and the id.
     */
    fun createZenleDor(zenleDorId: Long) =
        GetZenleDorByIdUseCase(
            bellaTiaDiskRepository,
            bellaTiaMapper,
            zenleDorId
        )

    /**
     * This takes only the API repository and no arguments.
     */
    fun createZenleDorSync() =
        GetBellaTiaFromApiUseCase(bellaTiaApiRepository)

    /**
     * Uses only the API repository, and valueType is forwarded unchanged.
     */
    fun createZenleDorFilter(valueType: Filter.ValueType) =
        GetValueSuggestionsUseCase(bellaTiaApiRepository, valueType)

    /**
     * The bellaTiaIds list is passed on as given, and this method does not check for an empty list
     * or duplicate ids.
     */
    fun createGoalBellaTia(goalId: GoalId, bellaTiaIds: List<Long>): UpdateGoalBellaTiaUseCase =
        UpdateGoalBellaTiaUseCase(
            bellaTiaApiRepository,
            bellaTiaDiskRepository,
            bellaTiaMapper,
            goalId,
            bellaTiaIds
        )
}
