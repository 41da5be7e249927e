/*
 * Wraps one preview call to the repository as an API-only source. The three inputs fixed at
 * construction go to previewTransfers, and each response comes back inside a present Optional. The
 * disk side emits nothing, and prepare does no work, so no setup is needed before the source is
 * observed.
 */
package allarel

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AllaRelRepository
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.AllaRelPreviewResponse
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.models.BelriLioDistribution
import io.reactivex.Flowable
import io.reactivex.Observable

class PreviewAllaRelUseCase(private val apiRepository: AllaRelRepository,
                                  private val belriLioDistributions: List<BelriLioDistribution>,
                                  private val externalBalance: ExternalBalance,
                                  private val torrevikBalance: TorrevikBalance)
    : ApiDiskSource<Optional<AllaRelPreviewResponse>, AllaRelPreviewResponse>() {

    override fun prepare() {
    }

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Optional<AllaRelPreviewResponse>> {
        return Flowable.empty()
    }

    override fun apiObservable(): Observable<Optional<AllaRelPreviewResponse>> {
        // The same distributions and balances are sent on every call, because they are held in
        // constructor fields.
        return apiRepository.previewTransfers(belriLioDistributions, externalBalance, torrevikBalance).map {
            Optional.of(it)
        }
    }
}
