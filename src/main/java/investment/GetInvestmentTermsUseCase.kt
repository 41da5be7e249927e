/*
 * Fetches the investment terms and conditions from the API, which needs no argument, and emits
 * them wrapped in Optional.of, with no disk source.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.InvestmentTermsResponse
import io.reactivex.Flowable

class GetInvestmentTermsUseCase(private val investmentApiRepository: InvestmentRepository) : ApiDiskSource<Any, InvestmentTermsResponse>() {

    override fun apiObservable() =
            investmentApiRepository.fetchTermsAndConditions()
                    .map { investmentTerms -> Optional.of(investmentTerms) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
