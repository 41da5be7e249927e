/*
 * Fetches the detail of one transaction, identified by sharedAccountId and transactionId, from the
 * API and emits it wrapped in a present Optional. No disk source is involved.
 */
package usergroup2

import app.repository.UserGroupAccountRepository
import app.common.Optional
import app.common.rx.ApiDiskSource
import com.torrevik.data.api.bodies.responses.UserGroupTransactionDetailResponse
import com.torrevik.data.models.Id
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupTransactionDetailFetch
constructor(private val apiRepository: UserGroupAccountRepository,
                    private val sharedAccountId: Id.SharedAccountId,
                    private val transactionId: Long) :
    ApiDiskSource<Any, UserGroupTransactionDetailResponse>() {

    override fun apiObservable(): Observable<Optional<UserGroupTransactionDetailResponse>> =
        apiRepository.getTransactionDetail(sharedAccountId, transactionId).map { Optional.of(it) }

    // Completes without emitting, so the response is never cached locally.
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
