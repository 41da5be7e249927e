package app.user2

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AccountRepository
import io.reactivex.Flowable

/**
 * Network only, since diskFlowable is empty. Nothing is emitted until the phone number check
 * responds.
 */
class CheckPhoneNumberUseCase(private val phoneNumber: String, private val userApiRepository: AccountRepository) : ApiDiskSource<Any, String>() {

    override fun apiObservable() =
      userApiRepository.startPhoneVerification(phoneNumber)
        .map(this::toOptional)

    override fun diskFlowable() = Flowable.empty<Any>()

    private fun toOptional(it: String) = Optional.of(it)
  }
