/*
 * Submits the account-opening answers for a registration token and question category version. It
 * emits the registration response the API returns, wrapped in Optional.of, and has no disk source.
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

class RegisterInvestmentUseCase(private val investmentApiRepository: InvestmentRepository,
                                private val registrationToken: RegistrationToken,
                                private val categoryVersion: CategoryVersion,
                                private val answers: List<InvestmentQuestionAnswer>) : ApiDiskSource<Any, InvestmentRegistrationResponse>() {

    /**
     * The answers list is sent as given, and an empty or duplicated list is not checked here.
     */
    override fun apiObservable() = investmentApiRepository.submitAccountOpeningQuestionAnswers(
            registrationToken, categoryVersion, answers)
            .map { registration -> Optional.of(registration) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
