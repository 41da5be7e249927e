/*
 * Supplies the SuspendMembershipConfirmCopy through ApiDiskSource. The API stream comes straight
 * from the suspend-membership repository, and the disk stream is empty.
 */
package app.membership3

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SuspendMembershipRepository
import com.torrevik.data.models.suspend.SuspendMembershipConfirmCopy
import io.reactivex.Flowable
import io.reactivex.Observable

class MembershipConfirmCopySource(
    private val apiRepository: SuspendMembershipRepository
) : ApiDiskSource<Optional<SuspendMembershipConfirmCopy>, SuspendMembershipConfirmCopy>() {

    /**
     * The repository already returns an Optional-wrapped stream, so no mapping is needed here.
     */
    override fun apiObservable(): Observable<Optional<SuspendMembershipConfirmCopy>> =
        apiRepository.getSuspendMembershipConfirmCopy()

    /**
     * Completes immediately with no item, so only the API side can deliver a value.
     */
    override fun diskFlowable(): Flowable<Optional<SuspendMembershipConfirmCopy>> =
        Flowable.empty()

}
