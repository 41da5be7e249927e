package app.spinwheel2

import app.repository.SpinwheelRepository
import app.spinwheel3.HasCreatedLoansFetcher
import app.spinwheel3.SpinwheelEligibilityFetcher
import app.spinwheel3.SpinwheelTokenFetcher

/**
 * This class is responsible for creating usecases backed by the spinwheel API repository.
 */
class SpinwheelUseCaseFactory(private val spinwheelApiRepository: SpinwheelRepository) {
    /**
     * Each call builds a new fetcher that shares this factory's single repository.
     */
    fun createHasCreatedLoansUseCase() = HasCreatedLoansFetcher(spinwheelApiRepository)
    fun createMarkCreatedUseCase() = SpinwheelEligibilityFetcher(spinwheelApiRepository)
    fun createTokenUseCase() = SpinwheelTokenFetcher(spinwheelApiRepository)
}
