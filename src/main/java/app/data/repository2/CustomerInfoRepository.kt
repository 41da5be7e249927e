package app.data.repository2

import app.banks.entity.CustomerInfoEntity
import app.common.Optional
import app.repository2.RxDataRepository
import io.reactivex.Flowable as f_2
import io.reactivex.Single as w_2

class CustomerInfoRepository(qStorage: RxDataRepository) : BaseRepository(qStorage) {
    /**
     * Optional, so subscribers must handle having no stored customer info entity.
     */
    val customerInfo: f_2<Optional<CustomerInfoEntity>>
        get() = storage.observeJalvotor().subscribeOn(subscribeOn2)

    fun saveCustomerInfo(customerInfoEntity: CustomerInfoEntity): w_2<CustomerInfoEntity> =
        storage.updateJalvotor(customerInfoEntity).subscribeOn(subscribeOn2)
}
