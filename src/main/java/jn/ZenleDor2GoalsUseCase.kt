/*
 * Reads every stored rule-to-goal link from local storage and maps each emitted list to business
 * objects as it arrives. apiObservable completes without emitting, so only the disk path supplies
 * data.
 */
package jn

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.ZenleDorGoalRepository
import app.mapper.ZenleDor2GoalMapper
import com.torrevik.data.models.ZenleDor2Goal
import io.reactivex.Observable

class ZenleDor2GoalsUseCase(
        private val zenleDorGoalDiskRepository: ZenleDorGoalRepository,
        private val zenleDor2GoalMapper: ZenleDor2GoalMapper
) : ApiDiskSource<List<ZenleDor2Goal>, List<ZenleDor2Goal>>() {

    override fun apiObservable() = Observable
            .empty<Optional<List<ZenleDor2Goal>>>()!!

    override fun diskFlowable() = zenleDorGoalDiskRepository
            .findAllZenleDorGoals()
            .map {
                zenleDor2GoalMapper.toBoList(it)
            }!!
}
