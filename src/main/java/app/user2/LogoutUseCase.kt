/*
 * Logs out over the network and wraps the Boolean result in an Optional.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.data.DataClearer
import app.repository.AccountRepository
import io.reactivex.Flowable

class LogoutUseCase(private val userApiRepository: AccountRepository, private val qData: DataClearer) : ApiDiskSource<Any, Boolean>() {

    override fun apiObservable() =
      userApiRepository.logout()
        .doOnTerminate(this::clearDataStore)
        .map(this::toOptional)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun clearDataStore() = qData.clearInBackground()

    private fun toOptional(it: Boolean) = Optional.of(it)
  }
