/*
 * Fetches one page of transactions for a shared account from the API, with no disk cache.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.UserGroupAccountRepository
import com.torrevik.data.api.bodies.responses.UserGroupAccountTransactionsResponse
import com.torrevik.data.models.Id
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupAccountTransactionsFetch
constructor(private val apiRepository: UserGroupAccountRepository,
                    private val sharedAccountId: Id.SharedAccountId,
                    private val offset: Int) :
    ApiDiskSource<Any, UserGroupAccountTransactionsResponse>() {

    // offset is passed straight to the repository, and each response is wrapped in a present
    // Optional.
    override fun apiObservable(): Observable<Optional<UserGroupAccountTransactionsResponse>> =
        apiRepository.getAccountTransactions(sharedAccountId, offset).map { Optional.of(it) }

    // Empty, so nothing is read from local storage.
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
