/*
 * Submits a verification code together with the reference it belongs to. Whatever the API returns,
 * typed as Any, is wrapped in an Optional, and no cached value is read or stored.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AccountRepository
import io.reactivex.Flowable

class SubmitVerificationCodeUseCase(private val reference: String, private val code: String, private val userApiRepository: AccountRepository) : ApiDiskSource<Any, Any>() {

    override fun apiObservable() =
      userApiRepository.submitPhoneVerification(reference, code)
        .map(this::toOptional)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun toOptional(it: Any) = Optional.of(it)
  }
