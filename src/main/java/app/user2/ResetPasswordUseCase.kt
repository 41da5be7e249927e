/*
 * Requests a password reset for the given email and wraps the Boolean reply in an Optional. The
 * empty diskFlowable means only the network result is emitted.
 */
package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AccountRepository
import io.reactivex.Flowable

class ResetPasswordUseCase(private val userApiRepository: AccountRepository, private val email: String) : ApiDiskSource<Any, Boolean>() {

    override fun apiObservable() =
      userApiRepository.requestPasswordReset(email)
        .map(this::toOptional)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun toOptional(it: Boolean) = Optional.of(it)
  }
