package investment

import app.common.Optional
import app.common.rx.ApiDiskSource
import app.repository.InvestmentRepository
import com.torrevik.data.api.bodies.responses.InvestmentTransactionsResponse
import io.reactivex.Flowable

class InvestmentTransactionsSource(
        private val investmentApiRepository: InvestmentRepository,
        private val offset: Int,
        private val pageSize: Int
) : ApiDiskSource<Any, InvestmentTransactionsResponse>() {

    /**
     * Offset and page size are fixed when the source is built, so every page needs its own source
     * instance.
     */
    override fun apiObservable() = investmentApiRepository.fetchAllTransactions(offset, pageSize)
            .map { Optional.of(it) }

    /**
     * Since we don't have disk caching implemented, the only value we permit from this
     * source is the one coming from the API.
     */
    override fun diskFlowable(): Flowable<Any> = Flowable.empty()
}
