/*
 * Sends a phone number and verification code to the account API and emits its response wrapped in
 * Optional, with no mapping or storage; the disk stream is empty.
 */
package app.user2

import app.repository.AccountRepository
import app.common.rx.ApiDiskSource
import io.reactivex.Flowable
import io.reactivex.Observable
import app.common.Optional

class PhoneVerifier constructor(private val phoneNumber: String,
                                         private val code: String,
                                         private val userApiRepository: AccountRepository) : ApiDiskSource<Any, Any>() {

    override fun apiObservable(): Observable<Optional<Any>> {
        return userApiRepository.verifyPhoneNumber(phoneNumber, code).map { Optional.of(it) }
    }

    override fun diskFlowable(): Flowable<Any> = Flowable.empty()

}
