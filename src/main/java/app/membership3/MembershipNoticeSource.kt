/*
 * Supplies the SuspendMembershipNotice through ApiDiskSource. Only the repository's API stream
 * carries data, and the disk side emits nothing.
 */
package app.membership3

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SuspendMembershipRepository
import com.torrevik.data.models.suspend.SuspendMembershipNotice
import io.reactivex.Flowable
import io.reactivex.Observable

class MembershipNoticeSource(
    private val apiRepository: SuspendMembershipRepository
) : ApiDiskSource<Optional<SuspendMembershipNotice>, SuspendMembershipNotice>() {

    /**
     * The repository call is passed through unchanged and already matches the Optional stream
     * type.
     */
    override fun apiObservable(): Observable<Optional<SuspendMembershipNotice>> =
        apiRepository.getSuspendMembershipNotice()

    /**
     * An empty Flowable completes without emitting, so nothing is read from storage.
     */
    override fun diskFlowable(): Flowable<Optional<SuspendMembershipNotice>> =
        Flowable.empty()

}
