/*
 * Calls disableSnooze for the account fixed at construction and sends the result through toEntity
 * and saveCustomerInfo. The saved entity is then mapped back with toBo and wrapped in Optional.
 * diskFlowable() is empty, so callers get data only from this API path.
 */
package app.snooze

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.repository2.CustomerInfoRepository
import app.mapper.CustomerInfoMapper
import app.repository.SnoozeApiClient
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Turns snoozing off for the account and saves the customer info that comes back before passing it on.
 */
class SnoozeCustomerInfoSource(
    private val snoozeApiRepository: SnoozeApiClient,
    private val customerDiskRepository: CustomerInfoRepository,
    private val customerInfoMapper: CustomerInfoMapper,
    private val accountId: Id.AccountId,
) : ApiDiskSource<Any, CustomerInfo>() {

    override fun diskFlowable(): Flowable<Any> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<CustomerInfo>> {
        // The result comes from the entity that the save emits rather than from the raw API value,
        // and switchMap cancels a save still in flight if disableSnooze emits again.
        return snoozeApiRepository.disableSnooze(accountId = accountId)
            .switchMap { customerInfo ->
                customerDiskRepository.saveCustomerInfo(customerInfoEntity = customerInfoMapper.toEntity(customerInfo))
                    .toObservable()
            }
            .map { entity -> Optional.of(customerInfoMapper.toBo(entity)) }
    }
}
