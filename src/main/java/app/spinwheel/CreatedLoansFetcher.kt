package app.spinwheel

import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import api.repository.SpinwheelApiRepositoryV2

/**
 * A thin suspend wrapper. Repository exceptions propagate to the caller unchanged.
 */
class CreatedLoansFetcher(
    private val spinwheelApiRepository: SpinwheelApiRepositoryV2
) {
    suspend fun getCreatedLoans(): HasCreatedLoansResponse = spinwheelApiRepository.hasCreatedLoans()
}
