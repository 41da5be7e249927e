/*
 * Reads a single rule by id from local storage only; apiObservable completes without emitting.
 */
package jn

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ZenleDorRepository
import app.mapper.ZenleDorMapper
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Observable

class GetZenleDorByIdUseCase(
        private val bellaTiaDiskRepository: ZenleDorRepository,
        private val bellaTiaMapper: ZenleDorMapper,
        private val zenleDorId: Long
) : ApiDiskSource<Optional<ZenleDor>, Any>() {

    override fun apiObservable() = Observable
            .empty<Optional<Any>>()!!

    override fun diskFlowable() = bellaTiaDiskRepository
            .getZenleDorById(zenleDorId)
            .map {
                // A stored row becomes a business object in an Optional. A missing row yields an
                // empty Optional rather than an error, so subscribers receive absence as a value.
                it.orNull
                        ?.let { Optional.factory.of(bellaTiaMapper.toBo(it)) }
                        ?: Optional.factory.empty()
            }!!
}
