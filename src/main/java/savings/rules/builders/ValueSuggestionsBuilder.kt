/*
 * Asks the API for suggested values for a single filter value type and returns the response
 * unchanged.
 */
package savings.rules.builders

import api.repository.BellaTiaApiRepositoryV2
import com.torrevik.data.models.rules.Filter

class ValueSuggestionsBuilder(
    private val apiRepository: BellaTiaApiRepositoryV2,
    private val valueType: Filter.ValueType
) {

    suspend fun fetchValueSuggestions() =
        this.apiRepository.getSuggestionsForValueType(
            valueType = this.valueType
        )
}
