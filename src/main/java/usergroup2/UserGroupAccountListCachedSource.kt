/*
 * Keeps the list of shared accounts in sync. The API side fetches the accounts, writes them to the
 * disk repository and then re-emits the fetched list. The disk side streams the stored entities
 * mapped to models.
 */
package usergroup2

import app.common.rx.ApiDiskSource
import app.data.repository2.UserGroupAccountsRepository
import app.mapper.UserGroupAccountMapper
import app.repository.UserGroupAccountRepository
import com.torrevik.data.models.UserGroupAccount
import io.reactivex.Flowable
import io.reactivex.Observable
import app.common.Optional

class UserGroupAccountListCachedSource constructor(
    private val apiRepository: UserGroupAccountRepository,
    private val diskRepository: UserGroupAccountsRepository,
    private val mapper: UserGroupAccountMapper
) : ApiDiskSource<List<UserGroupAccount>, List<UserGroupAccount>>() {

    override fun apiObservable(): Observable<Optional<List<UserGroupAccount>>> {
        // switchMap drops a pending save when a newer account list arrives. The saved entities are
        // ignored, and the API list itself is emitted.
        return apiRepository.accounts.switchMap { userGroupAccounts ->
            diskRepository.saveUserGroupAccounts(mapper.toEntityList(userGroupAccounts))
                .toObservable()
                .map { entities -> Optional.of(userGroupAccounts) }
        }

    }

    override fun diskFlowable(): Flowable<List<UserGroupAccount>> =
        diskRepository.userGroupAccounts.map { entities -> mapper.toBoList(entities) }
}
