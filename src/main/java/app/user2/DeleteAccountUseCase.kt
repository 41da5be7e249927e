/*
 * Deletes the account over the network, then starts clearing local data in the background once
 * deleteAccount completes without error.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.DataClearer
import app.repository.AccountRepository
import io.reactivex.Flowable

class DeleteAccountUseCase(private val userApiRepository: AccountRepository, private val qData: DataClearer) : ApiDiskSource<Any, Boolean>() {

    /**
     * defaultIfEmpty turns a completion with no value into Optional.of(false), so subscribers
     * always get one result.
     */
    override fun apiObservable() =
      userApiRepository.deleteAccount()
        .doOnComplete(this::clearDataStore)
        .map(this::toOptional)
        .defaultIfEmpty(Optional.of(false))

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun clearDataStore() = qData.clearInBackground()

    private fun toOptional(it: Boolean) = Optional.of(it)
  }
