/*
 * Supplies the SuspendMembershipSurvey through ApiDiskSource. The API stream is taken directly
 * from the suspend-membership repository, and the disk stream stays empty.
 */
package app.membership3

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.SuspendMembershipRepository
import com.torrevik.data.models.suspend.SuspendMembershipSurvey
import io.reactivex.Flowable
import io.reactivex.Observable

class MembershipSurveySource(
    private val apiRepository: SuspendMembershipRepository
) : ApiDiskSource<Optional<SuspendMembershipSurvey>, SuspendMembershipSurvey>() {

    /**
     * The stream is handed over as returned, already wrapped in Optional.
     */
    override fun apiObservable(): Observable<Optional<SuspendMembershipSurvey>> =
        apiRepository.getSuspendMembershipSurvey()

    /**
     * Completes at once with no item, so no cached survey exists.
     */
    override fun diskFlowable(): Flowable<Optional<SuspendMembershipSurvey>> =
        Flowable.empty()

}
