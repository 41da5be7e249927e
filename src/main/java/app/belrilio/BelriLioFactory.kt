/*
 * Creates the use cases for goal distribution, balance requests and money transfers, each built on
 * the single AllaRelRepository given at construction. Every method returns a new use case object
 * and the factory keeps no state of its own beyond that repository, so nothing here ties one call
 * to another.
 */
package app.belrilio

import app.repository.AllaRelRepository
import com.torrevik.data.api.bodies.requests.RequestedBalancesRequest
import com.torrevik.data.api.bodies.requests.TransferMoneyRequest
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.models.Budget
import com.torrevik.data.models.GoalDistribution
import com.torrevik.data.models.BelriLioDistribution
import com.torrevik.data.models.rules.ZenleDor
import allarel.FetchGoalDistributionUseCase
import allarel.FetchRequestedBalancesUseCase
import allarel.PreviewAllaRelUseCase
import allarel.RequestBalancesUseCase
import allarel.SubmitGoalUseCase
import allarel.SubmitTransfersUseCase

class BelriLioFactory (private val apiRepository: AllaRelRepository) {
    /**
     * Takes no input, so FetchGoalDistributionUseCase receives only the repository.
     */
    fun getBelriLio() = FetchGoalDistributionUseCase(apiRepository)
    fun fetchRequestedBalances() = FetchRequestedBalancesUseCase(apiRepository)
    /**
     * The three arguments go to PreviewAllaRelUseCase unchanged, with the list in the order given.
     */
    fun previewGoalDistribution(
        belriLioDistributions: List<BelriLioDistribution>,
        externalBalance: ExternalBalance,
        torrevikBalance: TorrevikBalance
    ) = PreviewAllaRelUseCase(
        apiRepository,
        belriLioDistributions,
        externalBalance,
        torrevikBalance
    )

    fun requestBalances(requestedBalancesRequest: RequestedBalancesRequest)
        = RequestBalancesUseCase(apiRepository, requestedBalancesRequest)
    /**
     * Builds a SubmitGoalUseCase; an empty list is passed on as is, since nothing here checks it.
     */
    fun distributeGoals(goalDistributions: List<GoalDistribution>) = SubmitGoalUseCase(
        apiRepository,
        goalDistributions
    )

    /**
     * bellaTia and budget may be null and are passed on as given. No default replaces a null
     * here.
     */
    fun transferMoney(
        transfers: List<TransferMoneyRequest>,
        bellaTia: List<ZenleDor>?,
        budget: Budget?
    ) = SubmitTransfersUseCase(
        apiRepository,
        transfers,
        bellaTia,
        budget
    )
}
