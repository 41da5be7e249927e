/*
 * Fetches value suggestions for one filter value type from the rules repository and wraps each
 * result in an Optional. diskFlowable completes without emitting, so only the network path
 * produces data.
 */
package jn

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.RulesRepository
import com.torrevik.data.models.rules.Filter
import com.torrevik.data.models.rules.ValueSuggestion
import io.reactivex.Flowable

class GetValueSuggestionsUseCase(
        private val bellaTiaApiRepository: RulesRepository,
        private val valueType: Filter.ValueType
) : ApiDiskSource<Any, List<ValueSuggestion>>() {

    override fun apiObservable() = bellaTiaApiRepository
            .getValueSuggestions(valueType)
            .map { Optional.factory.of(it) }!!

    override fun diskFlowable() = Flowable
            .empty<Any>()!!
}
