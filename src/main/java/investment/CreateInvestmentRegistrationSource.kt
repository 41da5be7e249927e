/*
 * Sends a goal registration request to the API and, for each response, stores the returned goal
 * and, when it has one, its image on disk before passing the response on wrapped in Optional.
 * Nothing is read back from disk, because the disk stream completes empty.
 */
package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.GoalImageRepository
import app.data.repository2.InvestmentGoalRepository
import app.mapper.GoalImageMapper
import app.mapper.InvestmentGoalMapper
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.requests.InvestmentGoalRequest
import com.torrevik.data.api.bodies.responses.CreateInvestmentRegistrationResponse
import io.reactivex.Flowable
import io.reactivex.Single

class CreateInvestmentRegistrationSource(
        private val investmentApiRepository: InvestmentRepository,
        private val investmentDiskRepository: InvestmentGoalRepository,
        private val investmentGoalMapper: InvestmentGoalMapper,
        private val goalImageDiskRepository: GoalImageRepository,
        private val goalImageMapper: GoalImageMapper,
        private val investmentGoalRequest: InvestmentGoalRequest
) : ApiDiskSource<Any, CreateInvestmentRegistrationResponse>() {

    override fun apiObservable() = investmentApiRepository.createGoalRegistration(investmentGoalRequest)
            .switchMap { saveGoal(it) }
            .map { Optional.of(it) }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

    /**
     * The goal save runs first, and the image save starts only after it succeeds. A failure in
     * either ends the stream with that error, so the response is not emitted. The saved values are
     * then dropped in favour of the original response.
     */
    private fun saveGoal(response: CreateInvestmentRegistrationResponse) =
            // Invest goal part.
            investmentDiskRepository.saveInvestmentGoal(
                    investmentGoalMapper.toEntity(response.goal)
            )
                    // Image part.
                    .flatMap { goal ->
                        response.goal.goalImage
                                ?.let {
                                    // This runs only when the returned goal has an image;
                                    // otherwise Single.just keeps the chain going with the saved
                                    // goal.
                                    goalImageDiskRepository.saveGoalImage(goalImageMapper.toEntity(it))
                                }
                                ?: Single.just(goal)
                    }
                    .map { response }
                    .toObservable()
}
