/*
 * Creates a retirement goal through the API and stores the returned goal, plus any goal image, on
 * disk before passing the response on. apiObservable switchMaps each API response into
 * persistGoal. That step maps response.goal to an entity, saves it, then chains attachGoalImage.
 * Once those saves finish, the original response is emitted wrapped in Optional; the disk side
 * emits nothing.
 */
package app.retirement2

import app.banks.entity.Entity
import app.banks.entity.InvestmentGoalEntity
import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.GoalImageRepository
import app.data.repository2.InvestmentGoalRepository
import app.mapper.GoalImageMapper
import app.mapper.InvestmentGoalMapper
import app.repository.RetirementRegistrationRepository
import com.torrevik.data.api.bodies.requests.RetirementGoalRequest
import com.torrevik.data.api.bodies.responses.CreateInvestmentRegistrationResponse
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource

class InvestmentGoalRegistrationResource(
    private val retirementApiRepository: RetirementRegistrationRepository,
    private val investmentDiskRepository: InvestmentGoalRepository,
    private val investmentGoalMapper: InvestmentGoalMapper,
    private val goalImageDiskRepository: GoalImageRepository,
    private val goalImageMapper: GoalImageMapper,
    private val retirementGoalRequest: RetirementGoalRequest
) : ApiDiskSource<Any, CreateInvestmentRegistrationResponse>() {

    /**
     * Both branches of attachGoalImage yield some Entity, and this step discards it in favour of
     * the original response. Callers therefore only see the server reply after the saves succeed,
     * and a failing save fails the whole stream.
     */
    private fun persistGoal(response: CreateInvestmentRegistrationResponse): ObservableSource<CreateInvestmentRegistrationResponse> =
        response.goal
            .let(investmentGoalMapper::toEntity)
            .let { goal -> investmentDiskRepository.saveInvestmentGoal(goal) }
            .flatMap { goal -> attachGoalImage(response, goal) }
            .map { _: Entity -> response }
            .toObservable()

    // Saves the goal image when the response has one, otherwise passes the saved goal on
    private fun attachGoalImage(
        response: CreateInvestmentRegistrationResponse,
        investmentGoal: InvestmentGoalEntity
    ): SingleSource<out Entity> = response.goal.goalImage
        ?.let(goalImageMapper::toEntity)
        ?.let { goalImage -> goalImageDiskRepository.saveGoalImage(goalImage) }
        ?: Single.just(investmentGoal)


    private fun toOptional(response: CreateInvestmentRegistrationResponse) = Optional.of(response)

    /**
     * Because of switchMap, a newer API emission cancels any persistence still running for an
     * earlier one.
     */
    override fun apiObservable(): Observable<Optional<CreateInvestmentRegistrationResponse>> =
        retirementApiRepository.createRetirementGoal(retirementGoalRequest)
            .switchMap(this::persistGoal)
            .map(this::toOptional)

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty<Any>()
    }

}
