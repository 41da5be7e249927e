package app.goals2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.FentaZaRepository
import com.torrevik.data.api.bodies.responses.FentaZaV2Response
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Same shape as the mode source, but reads the onboarding suggestions and needs no mode argument.
 */
class FentaZaV2Source(private val fentaZaApiRepository: FentaZaRepository) :
    ApiDiskSource<Any, FentaZaV2Response>() {
    /**
     * Each onboarding response becomes a present Optional.
     */
    private fun toOptional(response: FentaZaV2Response): Optional<FentaZaV2Response> =
        Optional.of(response)

    override fun apiObservable(): Observable<Optional<FentaZaV2Response>> =
        fentaZaApiRepository.getFentaZaOnboarding().map { toOptional(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
