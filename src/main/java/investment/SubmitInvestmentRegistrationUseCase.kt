/*
 * Submits risk-question answers for a registration token and question category version, and emits
 * the resulting registration response wrapped in Optional.of. It differs from
 * RegisterInvestmentUseCase only in calling submitRiskQuestionAnswers.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.CategoryVersion
import com.torrevik.data.api.bodies.responses.InvestmentRegistrationResponse
import com.torrevik.data.models.InvestmentQuestionAnswer
import com.torrevik.data.models.RegistrationToken
import io.reactivex.Flowable

class SubmitInvestmentRegistrationUseCase(private val investmentApiRepository: InvestmentRepository,
                                          private val registrationToken: RegistrationToken,
                                          private val categoryVersion: CategoryVersion,
                                          private val answers: List<InvestmentQuestionAnswer>) : ApiDiskSource<Any, InvestmentRegistrationResponse>() {

    /**
     * The answers are sent unchanged and unchecked. Because diskFlowable is empty, the API reply
     * is the only output.
     */
    override fun apiObservable() = investmentApiRepository.submitRiskQuestionAnswers(
            registrationToken, categoryVersion, answers)
            .map { registration -> Optional.of(registration) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
