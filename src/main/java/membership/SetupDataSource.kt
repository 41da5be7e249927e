/*
 * Fetches membership setup data from the API and returns only its setupData part in Optional.
 * Nothing is read from or written to disk.
 */
package membership

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.MembershipRepository
import com.torrevik.data.api.bodies.responses.MembershipSetupResponse
import com.torrevik.data.api.bodies.responses.SetupData
import io.reactivex.Flowable
import io.reactivex.Observable

class SetupDataSource(
    private val membershipApiRepository: MembershipRepository
) : ApiDiskSource<Optional<SetupData>, SetupData>() {
    override fun diskFlowable(): Flowable<Optional<SetupData>> = Flowable.empty()

    override fun apiObservable(): Observable<Optional<SetupData>> =
        membershipApiRepository.getMembershipSetupData().map {
            // Only setupData survives this mapping; the rest of MembershipSetupResponse is not
            // passed on.
            it.toOptionalSetupData()
        }

    private fun MembershipSetupResponse.toOptionalSetupData(): Optional<SetupData> =
        Optional.of(setupData)
}
