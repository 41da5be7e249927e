/*
 * Loads the membership pricing text from the API and wraps it in Optional, with no disk stage.
 */
package membership

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MembershipRepository
import io.reactivex.Flowable
import io.reactivex.Observable

class MembershipStringSource(
    private val membershipApiRepository: MembershipRepository
) : ApiDiskSource<Optional<String>, String>() {
    override fun diskFlowable(): Flowable<Optional<String>> = Flowable.empty()

    override fun apiObservable(): Observable<Optional<String>> =
        membershipApiRepository.getMembershipPricingCopy().map { it.toOptionalString() }

    /**
     * The text is passed through unchanged; only the wrapper is added.
     */
    private fun String.toOptionalString(): Optional<String> =
        Optional.of(this)
}
