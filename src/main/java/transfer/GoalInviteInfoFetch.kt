/*
 * Fetches the invite details for one invite code from the API repository and wraps each result in
 * a present Optional; nothing is read from or written to disk, since diskFlowable is empty.
 */
package transfer

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SavingsGoalRepository
import com.torrevik.data.models.GoalInviteInfo
import io.reactivex.Flowable
import io.reactivex.Observable

class GoalInviteInfoFetch(private val savingsGoalsApiRepository: SavingsGoalRepository,
                          private val inviteCode: String) :
        ApiDiskSource<Any, GoalInviteInfo>() {

    override fun diskFlowable() = Flowable.empty<Any>()

    override fun apiObservable(): Observable<Optional<GoalInviteInfo>> =
            savingsGoalsApiRepository.getGoalInviteInfo(inviteCode)
                    .map(this::toOptionalInfo)

    private fun toOptionalInfo(it: GoalInviteInfo) =
            Optional.of(it)
}
