/*
 * Creates a new CreatedLoansFetcher over the injected repository on each call.
 */
package spinwheel

import api.repository.SpinwheelApiRepositoryV2
import app.spinwheel.CreatedLoansFetcher

class SpinwheelProvider(private val repository: SpinwheelApiRepositoryV2) {

fun provideSpinwheel() = CreatedLoansFetcher(repository)

}
