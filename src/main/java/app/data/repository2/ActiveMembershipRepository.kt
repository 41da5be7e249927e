/*
 * Passes saving and observing of the active membership through to storage, with each returned
 * stream subscribed on the subscribeOn2 scheduler so the storage work starts there rather than on
 * the caller's thread.
 */
package app.data.repository2

import app.banks.entity.ActiveMembershipEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class ActiveMembershipRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {

    fun saveActiveMembership(activeMembership: ActiveMembershipEntity): Single<ActiveMembershipEntity> {
        return storage.saveActiveMembership(activeMembership).subscribeOn(subscribeOn2)
    }

    fun getActiveMembership(): Flowable<Optional<ActiveMembershipEntity>> {
        return storage.observeActiveMembership().subscribeOn(subscribeOn2)
    }
}
