package app.savings

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SavingsAccountRepository
import com.torrevik.data.api.bodies.responses.TermsResponse
import io.reactivex.Flowable

/**
 * Terms come only from the api. The disk side is an empty flowable that completes immediately.
 */
class TermsSource(private val savingsAccountApiRepository: SavingsAccountRepository) :
    ApiDiskSource<Any, TermsResponse>() {
    private fun toOptional(termsResponse: TermsResponse): Optional<TermsResponse> =
        Optional.of(termsResponse)

    override fun apiObservable() = savingsAccountApiRepository.getTerms().map { toOptional(it) }

    override fun diskFlowable() = Flowable.empty<Any>()
}
