/*
 * Exposes a single shared account, chosen by sharedAccountId, that is read only from the local
 * repository and mapped to the model type. Each disk emission becomes an Optional, which is empty
 * when no stored entity exists.
 */
package usergroup2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.UserGroupAccountsRepository
import app.mapper.UserGroupAccountMapper
import app.banks.entity.UserGroupAccountEntity
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount
import io.reactivex.Flowable
import io.reactivex.Observable

class UserGroupAccountCachedSource constructor(
    private val diskRepository: UserGroupAccountsRepository,
    private val mapper: UserGroupAccountMapper,
    private val sharedAccountId: Id.SharedAccountId
) : ApiDiskSource<Optional<UserGroupAccount>, UserGroupAccount>() {

    /**
     * Completes at once without emitting, so this source never fetches from the network.
     */
    override fun apiObservable(): Observable<Optional<UserGroupAccount>> = Observable.empty()

    override fun diskFlowable(): Flowable<Optional<UserGroupAccount>> =
        diskRepository.getUserGroupAccountById(sharedAccountId).map { this.toOptionalOrEmpty(it) }

    private fun toOptionalOrEmpty(optional: Optional<UserGroupAccountEntity>): Optional<UserGroupAccount> =
        optional.orNull?.let { entity -> Optional.of(mapper.toBo(entity)) }
            ?: Optional.empty()

}
