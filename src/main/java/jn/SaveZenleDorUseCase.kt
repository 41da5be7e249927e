/*
 * Sends a rule to the API, writes the returned rule and its goal links to disk, saves it, and
 * emits the stored result mapped back to a business object in an Optional. Only the network path
 * exists; diskFlowable completes without emitting.
 */
package jn

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ZenleDorRepository
import app.mapper.ZenleDor2GoalMapper
import app.mapper.ZenleDorMapper
import app.repository.RulesRepository
import com.torrevik.data.api.bodies.requests.ZenleDorRequest
import com.torrevik.data.models.ZenleDor2Goal
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Flowable

class SaveZenleDorUseCase(
        private val bellaTiaApiRepository: RulesRepository,
        private val bellaTiaDiskRepository: ZenleDorRepository,
        private val bellaTiaMapper: ZenleDorMapper,
        private val zenleDor2GoalMapper: ZenleDor2GoalMapper,
        private val request: ZenleDorRequest
) : ApiDiskSource<Any, ZenleDor>() {

    override fun apiObservable() = bellaTiaApiRepository
            .saveZenleDor(request)
            .switchMap {
                // Link rows come from the API's response rather than from request, so the ids the
                // server returned are the ones stored.
                bellaTiaDiskRepository
                        .updateZenleDor(
                                bellaTiaMapper.toEntity(it),
                                zenleDor2GoalMapper.toEntityList(toRuleGoals(it))
                        ).toObservable()
            }
            .switchMap {
                // Persists whatever updateZenleDor emitted. Because this is a switchMap, a newer
                // upstream item drops a save that is still pending.
                bellaTiaDiskRepository
                        .saveZenleDor(it)
                        .toObservable()
            }
            .map { Optional.factory.of(bellaTiaMapper.toBo(it)) }!!

    override fun diskFlowable() = Flowable.empty<Any>()!!

    private fun toRuleGoals(zenleDor: ZenleDor): List<ZenleDor2Goal> {
        val result = mutableListOf<ZenleDor2Goal>()
        zenleDor.savingsGoalsIds.forEach {
            result.add(ZenleDor2Goal(zenleDor.id, it))
        }
        zenleDor.investmentGoalIds.forEach {
            result.add(ZenleDor2Goal(zenleDor.id, it))
        }
        return result
    }
}
