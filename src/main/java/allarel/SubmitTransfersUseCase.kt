package allarel

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.AllaRelRepository
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.models.Budget
import com.torrevik.data.models.rules.ZenleDor
import io.reactivex.Flowable
import io.reactivex.Observable

class SubmitTransfersUseCase(private val apiRepository: AllaRelRepository,
                             private val transfers: List<TransferMoneyRequest>,
                             private val bellaTia: List<ZenleDor>?,
                             private val budget: Budget?) : ApiDiskSource<Optional<Any>, Any>() {

    /**
     * Nothing to set up before the API call.
     */
    override fun prepare() {
    }

    /**
     * Disk source (cache) is disabled for this use case.
     */
    override fun diskFlowable(): Flowable<Optional<Any>> {
        return Flowable.empty()
    }

    /**
     * bellaTia and budget may be null and are passed on unchanged. The response is replaced by
     * an empty Optional, so only success or error reaches subscribers.
     */
    override fun apiObservable(): Observable<Optional<Any>> {
        return apiRepository.submitTransfers(transfers, bellaTia, budget).map { Optional.empty<Any>() }
    }
}
