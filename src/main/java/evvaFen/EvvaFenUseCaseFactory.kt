package evvaFen

import com.torrevik.data.models.Cents
import app.evvafen.source.ContributionStatusSource
import app.evvafen.source.EvvaFenContributionSource
import app.evvafen.source.EvvaFenSetupSource
import app.repository.PwywRepository

/**
 * Each call builds a new source over the same repository; createEvvaFenContribution binds one
 * contribution amount, in cents, to each source.
 */
class EvvaFenUseCaseFactory(
    private val pwywApiRepository: PwywRepository
) {

    /**
     * To fetch the status of the pay what you want feature
     */
    fun createPwywStatus() = ContributionStatusSource(pwywApiRepository)

    /**
     * To load the pwyw settings
     */
    fun createPwywSettings() = EvvaFenSetupSource(pwywApiRepository)

    /**
     * To send a pwyw contribution of [amount]
     */
    fun createEvvaFenContribution(amount: Cents) = EvvaFenContributionSource(
        pwywApiRepository,
        amount
    )
}
