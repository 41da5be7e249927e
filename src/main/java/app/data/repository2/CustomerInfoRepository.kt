/*
 * Streams the optional stored customer info and writes updates to it through storage, with each
 * call subscribing on the base class's IO scheduler.
 */
package app.data.repository2

import app.banks.entity.CustomerInfoEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable
import io.reactivex.Single

class CustomerInfoRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {
    val customerInfo: Flowable<Optional<CustomerInfoEntity>>
        get() = storage.observeCustomerInfo().subscribeOn(subscribeOn2)

    fun saveCustomerInfo(customerInfoEntity: CustomerInfoEntity): Single<CustomerInfoEntity> =
        storage.updateCustomerInfo(customerInfoEntity).subscribeOn(subscribeOn2)
}
