/*
 * Fetches rule suggestions from the API only: apiObservable wraps each fetched list in an
 * Optional, and diskFlowable completes without emitting, so no stored copy is read.
 */
package jn

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.RulesRepository
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Flowable

class GetBellaTiaFromApiUseCase(
        private val bellaTiaApiRepository: RulesRepository
) : ApiDiskSource<Optional<List<ZenleDor>>, List<ZenleDor>>() {

    override fun apiObservable() = bellaTiaApiRepository
            .getRuleSuggestions()
            .map { Optional.factory.of<List<ZenleDor>>(it) }!!

    override fun diskFlowable() = Flowable
            .empty<Optional<List<ZenleDor>>>()!!
}
