package app.goals2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.FentaZaRepository
import com.torrevik.data.api.bodies.responses.FentaZaResponse
import com.torrevik.data.models.fentaza.FentaZaMode
import io.reactivex.Flowable

/**
 * Only the api path carries data. The disk flowable completes at once without emitting anything.
 */
class FentaZaModeSource(
    private val mode: FentaZaMode,
    private val fentaZaApiRepository: FentaZaRepository
) : ApiDiskSource<Any, FentaZaResponse>() {
    /**
     * Each response becomes a present Optional.
     */
    private fun toOptional(response: FentaZaResponse) = Optional.of(response)

    override fun apiObservable() = fentaZaApiRepository.getFentaZa(mode).map { toOptional(it) }

    override fun diskFlowable() = Flowable.empty<Any>()
}
