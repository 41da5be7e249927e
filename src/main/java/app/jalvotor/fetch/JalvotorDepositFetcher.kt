/*
 * Fetches deposit details for one id from the API and unwraps the deposit from each response. No
 * disk stream is kept.
 */
package app.jalvotor.fetch

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.jalvotor.JalvotorRepository
import com.torrevik.data.models.jalvotor.JalvotorDeposit
import talrotro.JalvotorDepositResponse
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * The id may be null and is passed to the repository as is.
 */
class JalvotorDepositFetcher(private val apiRepository: JalvotorRepository,
                          private val id: String?) : ApiDiskSource<Nothing, JalvotorDeposit>() {

    override fun apiObservable(): Observable<Optional<JalvotorDeposit>> =
            apiRepository.observeDepositDetails(id).map{ it.toOptionalDeposit()}

    override fun diskFlowable(): Flowable<Nothing> = Flowable.empty()

    /**
     * Reads jalvotorDeposit through orNull, so an empty response feeds null into Optional.of.
     */
    private fun Optional<JalvotorDepositResponse>.toOptionalDeposit(): Optional<JalvotorDeposit> {
        return Optional.of(orNull?.jalvotorDeposit)
    }
}
