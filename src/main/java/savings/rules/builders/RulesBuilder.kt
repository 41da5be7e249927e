/*
 * Fetches the suggested rule list straight from the API, with no disk write or filtering.
 */
package savings.rules.builders

import api.repository.BellaTiaApiRepositoryV2
import com.torrevik.data.models.rules.ZenleDor

class RulesBuilder(
    private val apiRepository: BellaTiaApiRepositoryV2
) {

    suspend fun fetchAllRules(): List<ZenleDor> =
        this.apiRepository.getSuggestedBellaTia()
}
