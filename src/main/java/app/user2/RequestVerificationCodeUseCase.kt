/*
 * Asks the API to start phone verification and emits its String reply in an Optional. diskFlowable
 * is empty, so no cache is read.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AccountRepository
import io.reactivex.Flowable

class RequestVerificationCodeUseCase(private val userApiRepository: AccountRepository) : ApiDiskSource<Any, String>() {

    override fun apiObservable() =
      userApiRepository.requestPhoneVerification()
        .map(this::toOptional)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun toOptional(it: String) = Optional.of(it)
  }
