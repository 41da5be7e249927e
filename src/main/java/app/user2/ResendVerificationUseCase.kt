/*
 * Asks the API to resend the verification email and wraps the Boolean reply in an Optional.
 * Nothing is read from or written to disk.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AccountRepository
import io.reactivex.Flowable

class ResendVerificationUseCase(private val userApiRepository: AccountRepository) : ApiDiskSource<Any, Boolean>() {

    override fun apiObservable() =
      userApiRepository.resendVerificationEmail()
        .map(this::toOptional)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun toOptional(it: Boolean) = Optional.of(it)
  }
